// Stand-in for net.minecraft.gametest.framework.GameTestRunner: runs a test instance (data/<ns>/test_instance/<path>.json) or one test function on a fresh empty level with its template placed, ticking until it succeeds, fails or times out.
package net.minecraft.gametest.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.function.Consumer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class GameTestRunner {
    private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);

    /**
     * Returns null when the test passes and a message otherwise, whereas Minecraft's runner
     * reports results through GameTestInfo and test listeners rather than a return value.
     */
    public static String run(Identifier testInstanceId) {
        String path = "data/" + testInstanceId.getNamespace() + "/test_instance/" + testInstanceId.getPath() + ".json";
        try (InputStream input = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
            if (input == null) {
                return "No test instance " + testInstanceId;
            }
            JsonObject instance = JsonParser.parseReader(new InputStreamReader(input, StandardCharsets.UTF_8)).getAsJsonObject();
            String function = instance.get("function").getAsString();
            Consumer<GameTestHelper> test = BuiltInRegistries.TEST_FUNCTION.getValue(Identifier.parse(function));
            if (test == null) {
                return "No test function registered as " + function;
            }
            ServerLevel level = new ServerLevel();
            String structure = instance.get("structure").getAsString();
            Optional<StructureTemplate> template = level.getStructureTemplateManager().get(Identifier.parse(structure));
            if (template.isEmpty()) {
                return "Missing structure " + structure;
            }
            template.get().placeInWorld(level, ORIGIN, ORIGIN, new StructurePlaceSettings(), RandomSource.create(), 2);
            // Only function, structure and max_ticks are read from the instance; other fields such
            // as setup_ticks and rotation are ignored here, while Minecraft applies them.
            return run(test, instance.get("max_ticks").getAsInt(), level);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String run(Consumer<GameTestHelper> test, int timeoutTicks) {
        return run(test, timeoutTicks, new ServerLevel());
    }

    private static String run(Consumer<GameTestHelper> test, int timeoutTicks, ServerLevel level) {
        GameTestHelper helper = new GameTestHelper(level, ORIGIN);
        try {
            test.accept(helper);
            for (int tick = 0; !helper.hasSucceeded(); tick++) {
                if (tick >= timeoutTicks) {
                    String last = helper.lastCheckFailure();
                    return last != null ? last : "Timed out after " + timeoutTicks + " ticks";
                }
                level.tick(() -> true);
                helper.tick();
            }
            return null;
        } catch (GameTestAssertException failure) {
            return failure.getMessage();
        } catch (Throwable failure) {
            return failure.toString();
        }
    }
}

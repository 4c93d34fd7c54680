// Stand-in for the game's mixin bootstrap: a java agent that applies the mod's mixins to the stand-in classes as they load.
package net.neoforged.fml.loading;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.neoforged.fml.loading.mixin.StandInMixinService;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private static final Pattern MIXIN_CONFIG = Pattern.compile("^\\s*config\\s*=\\s*\"([^\"]+)\"");

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        // The stand-in host is a client that also runs the server, so client mixins apply too.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        ClassLoader loader = MixinAgent.class.getClassLoader();
        try (InputStream toml = loader.getResourceAsStream("META-INF/neoforge.mods.toml")) {
            if (toml != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(toml, StandardCharsets.UTF_8));
                for (String line; (line = reader.readLine()) != null; ) {
                    Matcher matcher = MIXIN_CONFIG.matcher(line);
                    if (matcher.find()) {
                        Mixins.addConfiguration(matcher.group(1));
                    }
                }
            }
        }
        // gotoPhase is package-private in Mixin, so reflection steps the environment through INIT
        // to DEFAULT before the transformer is made.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = StandInMixinService.transformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader classLoader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Returning null keeps a class unchanged, so only net/minecraft classes reach the
                // mixin transformer.
                if (name == null || !name.startsWith("net/minecraft/")) {
                    return null;
                }
                String className = name.replace('/', '.');
                return transformer.transformClassBytes(className, className, bytes);
            }
        });
    }

    private MixinAgent() {
    }
}

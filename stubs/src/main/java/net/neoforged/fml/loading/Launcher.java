// Stand-in for net.neoforged.fml.loading.Launcher (the host's start): loads the mod named in META-INF/neoforge.mods.toml on a real mod bus, posts the registry and setup events, and prints what the mod registered.
package net.neoforged.fml.loading;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.ClientLauncher;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Launcher {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");
    private static final Map<Class<? extends Annotation>, List<Class<?>>> ANNOTATED = new HashMap<>();
    private static boolean started;
    private static boolean clientStarted;
    private static IEventBus modBus;
    private static ModContainer container;

    public static void main(String[] args) {
        boolean client = List.of(args).contains("--client");
        start(client);
        String modId = container.getModId();
        System.out.println("Loaded mod " + modId + (client ? " (client)" : ""));
        for (Identifier registryId : BuiltInRegistries.REGISTRY.keySet()) {
            List<Identifier> own = BuiltInRegistries.REGISTRY.getValue(registryId).keySet().stream()
                    .filter(id -> id.getNamespace().equals(modId)).toList();
            if (!own.isEmpty()) {
                System.out.println(registryId + ": " + own.size() + " entries");
                for (Identifier id : own) {
                    System.out.println("  " + id);
                }
            }
        }
        long tests = BuiltInRegistries.REGISTRY.getValue(Registries.TEST_FUNCTION.identifier()).keySet().stream()
                .filter(id -> id.getNamespace().equals(modId)).count();
        System.out.println("Game tests registered: " + tests);
        System.exit(0);
    }

    public static synchronized void start(boolean client) {
        if (!started) {
            loadMod();
            started = true;
        }
        if (client && !clientStarted) {
            clientStarted = true;
            ClientLauncher.start(modBus);
        }
    }

    public static IEventBus modBus() {
        return modBus;
    }

    private static void loadMod() {
        // The stand-in host is a client that also runs the server (as the mixin agent assumes), so
        // client listeners are always registered; --client only decides whether client start-up runs.
        FMLEnvironment.dist = Dist.CLIENT;
        String modId = readModId();
        Class<?> modClass = null;
        for (Class<?> candidate : annotated(Mod.class)) {
            String value = candidate.getAnnotation(Mod.class).value();
            // With no modId in the TOML, the first @Mod class found is taken; otherwise the last
            // one whose value matches is taken.
            if (modId == null ? modClass == null : value.equals(modId)) {
                modClass = candidate;
                modId = value;
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("No @Mod class found" + (modId == null ? "" : " for " + modId));
        }
        Bootstrap.bootStrap();
        NeoForgeRegistries.CONDITION_SERIALIZERS.key();
        IEventBus bus = BusBuilder.builder().build();
        ModContainer mod = new ModContainer(modId);
        modBus = bus;
        container = mod;
        try {
            Constructor<?> constructor = modClass.getDeclaredConstructor(IEventBus.class, ModContainer.class);
            constructor.setAccessible(true);
            constructor.newInstance(bus, mod);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException runtime) {
                throw runtime;
            }
            if (e.getCause() instanceof Error error) {
                throw error;
            }
            throw new IllegalStateException("Constructing " + modClass.getName() + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + modClass.getName(), e);
        }
        // Blocks, entity types and items are posted first, then each other registry in the game
        // registry's key order, each once.
        List<Identifier> order = new ArrayList<>(List.of(Registries.BLOCK.identifier(), Registries.ENTITY_TYPE.identifier(), Registries.ITEM.identifier()));
        for (Identifier id : BuiltInRegistries.REGISTRY.keySet()) {
            if (!order.contains(id)) {
                order.add(id);
            }
        }
        for (Identifier id : order) {
            bus.post(new RegisterEvent(BuiltInRegistries.REGISTRY.getValue(id).key()));
        }
        for (ModConfig config : mod.getConfigs()) {
            config.getSpec().load();
        }
        FMLCommonSetupEvent setup = bus.post(new FMLCommonSetupEvent());
        setup.runEnqueuedWork();
        bus.post(new EntityAttributeCreationEvent());
        bus.post(new BlockEntityTypeAddBlocksEvent());
        CreativeModeTabs.tryRebuildTabContents(FeatureFlags.DEFAULT_FLAGS, true, RegistryAccess.BUILTIN);
    }

    private static String readModId() {
        try (InputStream toml = loader().getResourceAsStream(MODS_TOML)) {
            if (toml == null) {
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(toml, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                Matcher matcher = MOD_ID.matcher(line);
                if (matcher.find()) {
                    return matcher.group(1);
                }
            }
            return null;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + MODS_TOML, e);
        }
    }

    public static synchronized List<Class<?>> annotated(Class<? extends Annotation> annotation) {
        List<Class<?>> cached = ANNOTATED.get(annotation);
        if (cached != null) {
            return cached;
        }
        // For Mod this is the bytes of Lnet/neoforged/fml/common/Mod; and any class file
        // containing them is a candidate; the isAnnotationPresent check below drops false hits
        // such as mere references.
        byte[] descriptor = ("L" + annotation.getName().replace('.', '/') + ";").getBytes(StandardCharsets.UTF_8);
        Set<String> names = new LinkedHashSet<>();
        for (Path root : classpathRoots()) {
            try {
                if (Files.isDirectory(root)) {
                    try (Stream<Path> files = Files.walk(root)) {
                        for (Path file : files.filter(p -> p.toString().endsWith(".class")).toList()) {
                            if (contains(Files.readAllBytes(file), descriptor)) {
                                names.add(className(root.relativize(file).toString().replace(File.separatorChar, '/')));
                            }
                        }
                    }
                } else if (Files.isRegularFile(root)) {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        for (JarEntry entry : Collections.list(jar.entries())) {
                            String name = entry.getName();
                            if (name.endsWith(".class") && !name.startsWith("META-INF/") && !name.endsWith("module-info.class")) {
                                try (InputStream in = jar.getInputStream(entry)) {
                                    if (contains(in.readAllBytes(), descriptor)) {
                                        names.add(className(name));
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot scan " + root, e);
            }
        }
        List<Class<?>> found = new ArrayList<>();
        for (String name : names) {
            try {
                Class<?> type = Class.forName(name, false, loader());
                if (type.isAnnotationPresent(annotation)) {
                    found.add(type);
                }
            } catch (ClassNotFoundException | LinkageError e) {
                // A class the loader cannot see or link is skipped.
            }
        }
        // Results are cached per annotation for the life of the process, so classes added to the
        // class path later are not seen.
        List<Class<?>> result = List.copyOf(found);
        ANNOTATED.put(annotation, result);
        return result;
    }

    private static Set<Path> classpathRoots() {
        Set<Path> roots = new LinkedHashSet<>();
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (!entry.isEmpty()) {
                addRoot(roots, Paths.get(entry).toAbsolutePath().normalize());
            }
        }
        try {
            for (URL url : Collections.list(loader().getResources(MODS_TOML))) {
                if (url.getProtocol().equals("jar")) {
                    addRoot(roots, Paths.get(((JarURLConnection) url.openConnection()).getJarFileURL().toURI()));
                } else if (url.getProtocol().equals("file")) {
                    // A directory hit is root/META-INF/neoforge.mods.toml, so going two parents up
                    // gives the root.
                    addRoot(roots, Paths.get(url.toURI()).getParent().getParent());
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Cannot list " + MODS_TOML, e);
        }
        return roots;
    }

    private static void addRoot(Set<Path> roots, Path root) {
        // The add check also stops loops between jars whose manifests name each other.
        if (!roots.add(root) || !Files.isRegularFile(root)) {
            return;
        }
        // A manifest-only jar (as test runners use) names the real class path in its Class-Path.
        try (JarFile jar = new JarFile(root.toFile())) {
            Manifest manifest = jar.getManifest();
            String classPath = manifest == null ? null : manifest.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
            if (classPath != null) {
                for (String element : classPath.trim().split("\\s+")) {
                    URI uri = root.toUri().resolve(element);
                    if (uri.getScheme().equals("file")) {
                        addRoot(roots, Paths.get(uri).toAbsolutePath().normalize());
                    }
                }
            }
        } catch (IOException e) {
            // Not a jar: nothing to scan there.
        }
    }

    private static boolean contains(byte[] bytes, byte[] pattern) {
        outer:
        for (int i = 0; i <= bytes.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (bytes[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }

    private static String className(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }

    private static ClassLoader loader() {
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        return context != null ? context : Launcher.class.getClassLoader();
    }

    private Launcher() {
    }
}

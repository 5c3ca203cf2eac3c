// Stand-in (stubs/) for the host game: the mod loader, doing FML's part for either generation.
package host;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.stream.Stream;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Annotations are matched by their simple names, so cpw.mods.fml and net.minecraftforge.fml mods
 * load alike.
 */
public final class Loader {
    public static Class<?> mod;
    public static String modId;
    public static boolean client;
    public static boolean legacy;
    private static Properties lang;

    /**
     * Creates the @Mod class, fills @Mod.Instance and the side's @SidedProxy, then runs preInit, the
     * item registry event, the model event (client only) and postInit.
     */
    public static Object load(String modClass, boolean client) throws Exception {
        Loader.client = client;
        mod = Class.forName(modClass);
        Annotation info = find(mod, "Mod");
        legacy = info.annotationType().getName().startsWith("cpw.");
        modId = (String) attribute(info, "modid");
        lang = null;
        Item.field_150901_e.clear();
        NetworkRegistry.INSTANCE.handlers.clear();
        ModelLoader.models.clear();
        // Only apple and stick are registered under minecraft:, unlike the game, which registers
        // every vanilla item before mods load.
        for (String name : new String[] {"apple", "stick"})
            GameRegistry.registerItem(new Item().func_77655_b(name), "minecraft:" + name);

        Object instance = mod.getDeclaredConstructor().newInstance();
        for (Field field : mod.getDeclaredFields()) {
            Annotation proxy = find(field, "SidedProxy");
            if (find(field, "Instance") != null)
                field.set(instance, instance);
            if (proxy != null)
                field.set(instance, Class.forName((String) attribute(proxy, client ? "clientSide" : "serverSide")).getDeclaredConstructor().newInstance());
        }
        List<Method> subscribers = new ArrayList<>();
        Path root = Paths.get(mod.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root)) {
            for (Iterator<Path> it = files.filter(file -> file.toString().endsWith(".class")).iterator(); it.hasNext(); ) {
                String name = root.relativize(it.next()).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, mod.getClassLoader());
                if (find(type, "EventBusSubscriber") != null)
                    for (Method method : type.getMethods())
                        if (find(method, "SubscribeEvent") != null && onThisSide(method))
                            subscribers.add(method);
            }
        }
        // Only preInit and postInit reach the mod's event handlers; FML also fires
        // FMLInitializationEvent between them, which this stub never sends.
        fire(instance, "FMLPreInitializationEvent");
        post(subscribers, new RegistryEvent.Register<Item>(ForgeRegistries.ITEMS));
        if (client)
            post(subscribers, new ModelRegistryEvent());
        fire(instance, "FMLPostInitializationEvent");
        return instance;
    }

    private static Annotation find(AnnotatedElement element, String name) {
        for (Annotation annotation : element.getAnnotations())
            if (annotation.annotationType().getSimpleName().equals(name))
                return annotation;
        return null;
    }

    private static Object attribute(Annotation annotation, String name) throws Exception {
        return annotation.annotationType().getMethod(name).invoke(annotation);
    }

    private static boolean onThisSide(AnnotatedElement element) throws Exception {
        Annotation sideOnly = find(element, "SideOnly");
        return sideOnly == null || attribute(sideOnly, "value").toString().equals(client ? "CLIENT" : "SERVER");
    }

    private static void fire(Object instance, String event) throws Exception {
        for (Method method : mod.getMethods())
            if (find(method, "EventHandler") != null && method.getParameterTypes()[0].getSimpleName().equals(event))
                method.invoke(instance, method.getParameterTypes()[0].getDeclaredConstructor().newInstance());
    }

    private static void post(List<Method> subscribers, Object event) throws Exception {
        for (Method method : subscribers)
            if (method.getParameterTypes()[0].isInstance(event))
                method.invoke(null, event);
    }

    /**
     * assets/<domain>/<path> on the mod's classpath; a missing one is an error.
     */
    public static URL resource(String domain, String path) {
        URL url = mod.getResource("/assets/" + domain + "/" + path);
        if (url == null)
            throw new IllegalStateException("missing resource assets/" + domain + "/" + path);
        return url;
    }

    /**
     * From the mod's lang file: en_US.lang for 1.7.10, en_us.lang for 1.12.2.
     */
    public static String translate(String key, Object... args) {
        if (lang == null) {
            lang = new Properties();
            try (Reader in = new InputStreamReader(resource(modId, "lang/" + (legacy ? "en_US" : "en_us") + ".lang").openStream(), StandardCharsets.UTF_8)) {
                lang.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return String.format(lang.getProperty(key, key), args);
    }
}

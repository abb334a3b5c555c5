// Stand-in for NeoForge's launcher: applies the mods.toml mixins to the game and the mod as it loads them,
// constructs the mod, loads its server config and runs each windmill of a server level in the given wind.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.simibubi.create.content.contraptions.bearing.WindmillBearingBlockEntity;
import dev.obrifen.createpickywheelstfcwind.CreatePickyWheelsTfcWind;
import java.io.*;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.*;
import net.dries007.tfc.util.climate.Climate;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.neoforged.fml.config.ModConfig;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;

public final class Launcher {
    private static ClassLoader game;

    public static void main(String[] args) throws Exception {
        run(args).forEach(System.out::println);
    }

    public static List<String> run(String... args) throws Exception {
        if (game == null) {
            MixinBootstrap.init();
            for (Config mixins : new TomlParser().parse(Launcher.class.getResource("/META-INF/neoforge.mods.toml")).<List<Config>>get("mixins")) {
                Mixins.addConfiguration(mixins.get("config"));
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            game = new ClassLoader(Launcher.class.getClassLoader()) {
                protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                    if (name.matches("(java|org\\.|com\\.electronwill\\.).*")) {
                        return super.loadClass(name, resolve);
                    }
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) {
                        return loaded;
                    }
                    try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
                        byte[] bytes = MixinService.transformer.transformClassBytes(name, name, in.readAllBytes());
                        return defineClass(name, bytes, 0, bytes.length);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
            };
        }
        return (List<String>) game.loadClass(Launcher.class.getName()).getMethod("play", String[].class).invoke(null, (Object) args);
    }

    public static List<String> play(String[] args) {
        ModContainer container = new ModContainer();
        ModLoadingContext.activeContainer = container;
        // Only a no-argument constructor is used here; NeoForge can also give a mod constructor
        // its event bus, container and dist.
        new CreatePickyWheelsTfcWind();
        container.configs.get(ModConfig.Type.SERVER).load(new TomlParser().parse(Path.of(args[0]), FileNotFoundAction.READ_NOTHING));
        Level level = new Level(false);
        Climate.wind = new Climate.Wind(Float.parseFloat(args[1]), Float.parseFloat(args[2]));
        List<String> lines = new ArrayList<>();
        for (int i = 3; i < args.length; i++) {
            WindmillBearingBlockEntity windmill = new WindmillBearingBlockEntity(level, new BlockPos(), Integer.parseInt(args[i]));
            boolean viable = windmill.createPickyWheels$determineViability();
            lines.add("sails=" + args[i] + " viable=" + viable + " boost=" + windmill.createPickyWheels$boost);
            List<Component> tooltip = new ArrayList<>();
            windmill.addToGoggleTooltip(tooltip, false);
            tooltip.forEach(line -> lines.add(line.getString()));
        }
        return lines;
    }
}

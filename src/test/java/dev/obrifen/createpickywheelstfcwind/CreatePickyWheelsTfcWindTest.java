/*
 * Runs the mod through the Launcher with a temporary server config, a wind vector and sail counts,
 * and checks the printed lines: for each windmill, a state line with sails, viability and boost,
 * then the tooltip, whose third line is the wind readout when the mod is enabled.
 */
package dev.obrifen.createpickywheelstfcwind;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.util.List;

import net.neoforged.fml.Launcher;

import org.junit.Test;

public class CreatePickyWheelsTfcWindTest {
    /**
     * The config text goes under a [windmills] table in a fresh temp file.
     */
    private static List<String> launch(String config, String windX, String windZ, String sails) throws Exception {
        String file = Files.writeString(Files.createTempFile("server", ".toml"), "[windmills]\n" + config).toString();
        return Launcher.run(file, windX, windZ, sails);
    }

    // The TFC Wind line's state, multiplier and wind, after "TFC Wind: ".
    private static String wind(String config, String windX) throws Exception {
        return launch(config, windX, "0", "8").get(2).split(": ")[1];
    }

    @Test
    public void serverConfigChangesTheResultAndFallsBackToDefaults() throws Exception {
        assertEquals(List.of("sails=12 viable=true boost=1.25", "Windmill Bearing: 12 sails",
                "[DARK_GRAY]  TFC Wind: [GREEN]Steady[DARK_GRAY] / [AQUA]1.25x[GRAY] (0.500)"),
                launch("referenceWind = 0.4", "0.3", "0.4", "12"));
        // A missing file reads as empty, so every value is its default; at wind (0.3, 0.4), length
        // 0.5, that gives boost 1.5.
        List<String> defaults = Launcher.run("target/missing.toml", "0.3", "0.4", "12");
        assertEquals("sails=12 viable=true boost=1.5", defaults.get(0));
        // Each of these must give exactly the defaults: one restates a default, one quotes a
        // number as a string, and one sets a zero reference wind.
        for (String config : List.of("enabled = true", "referenceWind = \"0.4\"", "referenceWind = 0")) {
            assertEquals(defaults, launch(config, "0.3", "0.4", "12"));
        }
    }

    @Test
    public void onlyViableWindmillBoostIsScaledByTheWind() throws Exception {
        // Before scaling, the 12-sail boost is (12 - 8) * 0.25 = 1.0; wind 0.125 reads 0.50x, so
        // the boost becomes 0.5.
        assertEquals("sails=12 viable=true boost=0.5", launch("", "0.125", "0", "12").get(0));
        assertEquals("sails=7 viable=false boost=0.0", launch("", "0.125", "0", "7").get(0));
    }

    @Test
    public void goggleTooltipShowsTheWind() throws Exception {
        assertEquals(List.of("sails=8 viable=true boost=0.0", "Windmill Bearing: 8 sails",
                "[DARK_GRAY]  TFC Wind: [YELLOW]Weak[DARK_GRAY] / [AQUA]0.50x[GRAY] (0.125)"),
                launch("", "0.125", "0", "8"));
    }

    @Test
    public void disabledLeavesBoostAndTooltipAlone() throws Exception {
        // Unscaled, 12 sails keep the bearing's 1.0 boost, and the tooltip gets no wind line.
        assertEquals(List.of("sails=12 viable=true boost=1.0", "Windmill Bearing: 12 sails"),
                launch("enabled = false", "0.3", "0.4", "12"));
    }

    @Test
    public void multiplierIsClampedSnappedAndBanded() throws Exception {
        // Multipliers fall into bands: 0 is Still, 0.30 Calm, 0.50 Weak, 1.00 and 1.25 Steady,
        // 1.50 Strong and 2.00 Gale.
        assertEquals("[DARK_GRAY]Still[DARK_GRAY] / [AQUA]0.00x[GRAY] (0.000)", wind("minimumMultiplier = 0", "0"));
        assertEquals("[GRAY]Calm[DARK_GRAY] / [AQUA]0.30x[GRAY] (0.000)", wind("minimumMultiplier = 0.3", "0"));
        assertEquals("[GREEN]Steady[DARK_GRAY] / [AQUA]1.00x[GRAY] (0.000)",
                wind("minimumMultiplier = 1.0\nmaximumMultiplier = 0.5", "0"));
        assertEquals("[AQUA]Strong[DARK_GRAY] / [AQUA]1.50x[GRAY] (0.360)", wind("", "0.36"));
        assertEquals("[AQUA]Gale[DARK_GRAY] / [AQUA]2.00x[GRAY] (0.500)", wind("maximumMultiplier = 3.0", "0.5"));
    }
}

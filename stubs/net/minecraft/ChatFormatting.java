// Stand-in for Minecraft's chat colours: the ones the mod uses.
package net.minecraft;

public enum ChatFormatting { DARK_GRAY, GRAY, YELLOW, GREEN, AQUA }

// Stand-in for Minecraft's chat text: it renders each styled part with its colour's name in brackets before it.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Component {
    private String text;

    private Component(String text) { this.text = text; }

    public static Component literal(String text) { return new Component(text); }

    public Component withStyle(ChatFormatting style) {
        text = "[" + style + "]" + text;
        return this;
    }

    public Component append(Component sibling) {
        text += sibling.text;
        return this;
    }

    /**
     * Keeps the colour tags; Minecraft's getString returns only the plain text.
     */
    public String getString() { return text; }
}

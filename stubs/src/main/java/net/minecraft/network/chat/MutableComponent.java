// Stand-in for net.minecraft.network.chat.MutableComponent: a literal text or a translation key.
package net.minecraft.network.chat;

public final class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    /**
     * Gives a translation key back as written, unlike Minecraft, which returns the translated text
     * when the language has one.
     */
    @Override
    public String getString() {
        return this.text;
    }

    @Override
    public String toString() {
        return (this.translatable ? "translation{" : "literal{") + this.text + "}";
    }
}

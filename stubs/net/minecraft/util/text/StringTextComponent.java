// Stand-in for the game's chat text.
package net.minecraft.util.text;

public class StringTextComponent {
    private final String text;

    public StringTextComponent(String text) {
        this.text = text;
    }

    /**
     * Gives just the text, unlike the game's fuller form.
     */
    @Override
    public String toString() {
        return text;
    }
}

// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.contents.ComponentContents;
import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public class MutableComponent implements Component {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(ComponentContents contents) { this.contents = contents; }

    @Override public ComponentContents getContents() { return contents; }
    @Override public Style getStyle() { return style; }
    @Override public List<Component> getSiblings() { return siblings; }
    public MutableComponent setStyle(Style s) { style = s; return this; }
    public MutableComponent m_7220_(Component c) { siblings.add(c); return this; }
    public MutableComponent m_130946_(String s) { return m_7220_(Component.m_237113_(s)); }
    public MutableComponent m_130938_(UnaryOperator<Style> op) { return setStyle(op.apply(style)); }
    public MutableComponent m_130948_(Style s) { return setStyle(s.applyTo(style)); }
    public MutableComponent m_130940_(ChatFormatting f) { return setStyle(style.applyFormat(f)); }
    @Override public MutableComponent copy() {
        MutableComponent c = new MutableComponent(contents).setStyle(style);
        // Each sibling is deep-copied here, whereas the game's copy puts the same sibling objects
        // into a new list.
        siblings.forEach(s -> c.m_7220_(s.copy()));
        return c;
    }

    @Override public String getString() {
        StringBuilder sb = new StringBuilder(contents instanceof TranslatableContents t ? translate(t) : ((LiteralContents) contents).text());
        for (Component c : siblings) sb.append(c.getString());
        return sb.toString();
    }

    /** As the game: %s and %n$s (and %d here) take the arguments, %% is a percent sign; anything else shows the raw string. */
    private static String translate(TranslatableContents t) {
        String format = Language.getInstance().getOrDefault(t.getKey());
        Object[] args = t.getArgs();
        StringBuilder sb = new StringBuilder();
        Matcher m = FORMAT.matcher(format);
        int pos = 0, next = 0;
        while (m.find(pos)) {
            sb.append(format, pos, m.start());
            String type = m.group(2);
            if ("%".equals(type)) sb.append('%');
            else if ("s".equals(type) || "d".equals(type)) {
                int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                if (i < 0 || i >= args.length) return format;
                sb.append(args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]));
            } else return format;
            pos = m.end();
        }
        return sb.append(format.substring(pos)).toString();
    }

    @Override public String toString() { return "Component{" + contents + ", " + style + ", siblings=" + siblings + "}"; }
}

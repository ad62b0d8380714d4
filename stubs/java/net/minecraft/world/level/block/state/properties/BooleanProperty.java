// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    private static final List<Boolean> VALUES = List.of(true, false);

    protected BooleanProperty(String name) { super(name, Boolean.class); }
    public static BooleanProperty m_61465_(String name) { return new BooleanProperty(name); }
    @Override public Collection<Boolean> getPossibleValues() { return VALUES; }
}

// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private ItemStack iconItemStack;
    private List<ItemStack> displayItems = List.of();

    CreativeModeTab(Builder b) { this.displayName = b.displayName; this.iconGenerator = b.iconGenerator; this.displayItemsGenerator = b.displayItemsGenerator; }
    /** Forge's builder() (row TOP, column 0). */
    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return displayName; }
    public ItemStack getIconItem() { if (iconItemStack == null) iconItemStack = iconGenerator.get(); return iconItemStack; }
    /**
     * Unlike Forge's buildContents, no BuildCreativeModeTabContentsEvent is posted, so other mods'
     * additions never appear, no stack is dropped for a disabled feature flag, and no search-tab
     * list is built.
     */
    public void buildContents(ItemDisplayParameters parameters) {
        List<ItemStack> items = new ArrayList<>();
        displayItemsGenerator.accept(parameters, stack -> {
            if (stack.m_41613_() != 1) throw new IllegalArgumentException("Stack size must be exactly 1");
            if (items.stream().anyMatch(s -> ItemStack.isSameItemSameTags(s, stack))) throw new IllegalStateException("Accidentally adding the same item stack twice " + stack + " to a Creative Mode Tab");
            items.add(stack);
        });
        displayItems = items;
    }
    public Collection<ItemStack> getDisplayItems() { return displayItems; }

    public static class Builder {
        private Component displayName = Component.m_237119_();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator displayItemsGenerator = (p, o) -> {};

        public Builder m_257941_(Component title) { this.displayName = title; return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { this.iconGenerator = icon; return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { this.displayItemsGenerator = generator; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }

    /** Stand-in: the game's record also carries the enabled feature flags and a holder lookup. */
    public record ItemDisplayParameters(boolean hasPermissions) {}

    /** Stand-in: tab visibility is not modelled. */
    public interface Output {
        void m_246342_(ItemStack stack);
        default void m_246326_(ItemLike item) { m_246342_(new ItemStack(item)); }
    }
}

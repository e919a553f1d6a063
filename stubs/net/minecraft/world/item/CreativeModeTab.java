// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class CreativeModeTab {
  private Component displayName;
  private Supplier<ItemStack> iconGenerator;
  private DisplayItemsGenerator displayItemsGenerator;
  private List<ResourceLocation> tabsBefore;
  private final List<ItemStack> displayItems = new ArrayList<>();

  public static Builder builder() { return new Builder(); }
  public Component getDisplayName() { return displayName; }
  /**
   * Calls the supplier on each call, where Minecraft calls it once and keeps the stack.
   */
  public ItemStack getIconItem() { return iconGenerator.get(); }
  public List<ResourceLocation> getTabsBefore() { return tabsBefore; }
  public List<ItemStack> getDisplayItems() { return displayItems; }

  public void buildContents(ItemDisplayParameters parameters) {
    displayItems.clear();
    // Adds each stack as given, where Minecraft's builder rejects a stack whose count is not 1 or
    // one already in the tab.
    displayItemsGenerator.accept(parameters, displayItems::add);
  }

  public record ItemDisplayParameters() { }

  public interface Output {
    void accept(ItemStack stack);

    default void accept(Item item) { accept(new ItemStack(item)); }
  }

  public interface DisplayItemsGenerator {
    void accept(ItemDisplayParameters parameters, Output output);
  }

  public static class Builder {
    private final CreativeModeTab tab = new CreativeModeTab();

    public Builder title(Component title) { tab.displayName = title; return this; }
    public Builder icon(Supplier<ItemStack> icon) { tab.iconGenerator = icon; return this; }
    public Builder displayItems(DisplayItemsGenerator generator) { tab.displayItemsGenerator = generator; return this; }
    public CreativeModeTab build() { return tab; }

    @SafeVarargs
    public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) {
      tab.tabsBefore = Stream.of(tabs).map(ResourceKey::location).toList();
      return this;
    }
  }
}

// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171270_ = register("blaze", "main");
    public static final ModelLayerLocation f_171275_ = register("chest", "main");
    public static final ModelLayerLocation f_171285_ = register("creeper", "main");
    public static final ModelLayerLocation f_171133_ = register("double_chest_left", "main");
    public static final ModelLayerLocation f_171134_ = register("double_chest_right", "main");
    public static final ModelLayerLocation ENDERMAN = register("enderman", "main");
    public static final ModelLayerLocation f_171179_ = register("shield", "main");
    public static final ModelLayerLocation f_171236_ = register("skeleton", "main");
    public static final ModelLayerLocation f_171238_ = register("skeleton", "inner_armor");
    public static final ModelLayerLocation f_171239_ = register("skeleton", "outer_armor");
    public static final ModelLayerLocation f_171216_ = register("wither_skeleton", "main");
    public static final ModelLayerLocation f_171217_ = register("wither_skeleton", "inner_armor");
    public static final ModelLayerLocation f_171218_ = register("wither_skeleton", "outer_armor");
    public static final ModelLayerLocation f_171219_ = register("wither_skeleton_skull", "main");

    /**
     * Unlike the game, nothing records the location, so no duplicate registration check runs and
     * no set of all layers exists.
     */
    private static ModelLayerLocation register(String path, String layer) { return new ModelLayerLocation(new ResourceLocation("minecraft", path), layer); }
}

// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Bakes each layer into parts carrying the child names the game's layer definitions give.
public class EntityModelSet {
    private static final List<String> HUMANOID = List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg");

    public ModelPart m_171103_(ModelLayerLocation layer) {
        String path = layer.getModel().m_135815_();
        List<String> names;
        if (path.contains("chest")) names = List.of("bottom", "lid", "lock");
        else if (path.equals("shield")) names = List.of("plate", "handle");
        else if (path.endsWith("_skull") || path.endsWith("_head")) names = List.of("head");
        else if (path.equals("creeper")) names = List.of("head", "body", "right_hind_leg", "left_hind_leg", "right_front_leg", "left_front_leg");
        else if (path.equals("blaze")) names = List.of("head", "part0", "part1", "part2", "part3", "part4", "part5", "part6", "part7", "part8", "part9", "part10", "part11");
        else names = HUMANOID;
        Map<String, ModelPart> children = new LinkedHashMap<>();
        for (String n : names) children.put(n, new ModelPart(Map.of()));
        return new ModelPart(children);
    }
}

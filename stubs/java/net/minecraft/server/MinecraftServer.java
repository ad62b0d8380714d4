// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/** Stand-in: an overworld and a nether, a task queue and the structure templates. */
public class MinecraftServer implements Executor {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final StructureTemplateManager structureTemplateManager = new StructureTemplateManager();

    public MinecraftServer() {
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
        levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER));
    }

    public ServerLevel m_129783_() { return levels.get(Level.OVERWORLD); }
    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public StructureTemplateManager getStructureManager() { return structureTemplateManager; }
    /** Queues the task for the server thread. */
    @Override public void execute(Runnable task) { tasks.add(task); }
    /** Stand-in: runs the queued tasks, as the server thread would. */
    public void runTasks() { Runnable r; while ((r = tasks.poll()) != null) r.run(); }
}

/*
 * Runs a local HTTP server that stands in for the update feed, then simulates player logins. Each
 * login points the spectrite.updateUrl system property at a path on that server. It posts
 * PlayerLoggedInEvent and waits for the update checker thread. It then runs queued server tasks
 * and returns the chat messages the player got. The glint test also checks the world's saved glint
 * style data and the texture chosen from it.
 */
package net.landerex.spectrite.network;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.List;
import net.landerex.spectrite.*;
import net.landerex.spectrite.client.glint.*;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.*;

class NetworkTest {
  /**
   * OLD is captured when the class loads so down() can restore or clear the property afterwards.
   */
  static final String KEY = "spectrite.updateUrl", OLD = System.getProperty(KEY);
  static HttpServer h;

  @BeforeAll
  static void up() throws Exception {
    // Port 0 lets the system choose a free port. login() reads it back from getAddress().
    h = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    h.createContext("/", x -> {
      String q = x.getRequestURI().getPath();
      // "/same" returns a latest version of 1.0.0, equal to the current one in updateNotice, so
      // the test expects no message. Any other path is read from the stubs/update folder under the
      // basedir property.
      byte[] b = q.equals("/same") ? "{\"latest\":\"1.0.0\"}".getBytes() : Files.readAllBytes(Path.of(System.getProperty("basedir"), "stubs/update" + q));
      x.sendResponseHeaders(200, b.length);
      x.getResponseBody().write(b);
      x.close();
    });
    h.start();
  }

  @AfterAll
  static void down() {
    h.stop(0);
    if (OLD == null) System.clearProperty(KEY); else System.setProperty(KEY, OLD);
  }

  static List<Component> login(String path) throws Exception {
    System.setProperty(KEY, "http://127.0.0.1:" + h.getAddress().getPort() + path);
    ServerPlayer p = TestGame.player(TestGame.overworld());
    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
    // This joins the checker thread by name, with a 20 s limit. If no such thread exists, nothing
    // is awaited.
    for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().equals("Spectrite Revive Update Checker")) t.join(20000);
    // Runs after the join so that work the checker handed to the server is done before messages
    // are read.
    TestGame.server().runTasks();
    return p.messages;
  }

  static SavedData saved() { return TestGame.overworld().m_8895_().m_164861_(t -> null, () -> null, "spectrite_glint_style"); }
  static String tex() { return ((SimpleTexture) Minecraft.m_91087_().m_91097_().getTexture(SpectriteRenderTypes.SUPERCHROMATIC_TEXTURE)).location().m_135815_(); }

  @Test
  void glintStyle() throws Exception {
    String old = Config.glintStyle;
    Config.glintStyle = "world";
    try {
      assertEquals(List.of(), login("/same"));
      SavedData d = saved();
      // Reads the stored "Style" number by writing the saved data into an empty tag.
      int s = d.m_7176_(new CompoundTag()).m_128451_("Style");
      GlintStyles.setWorldStyle(s + 1);
      assertEquals(List.of(), login("/missing"));
      // The second login must reuse the same saved data object, not replace it.
      assertSame(d, saved());
      // After setWorldStyle(s + 1) and another login, the texture file is expected to be named
      // after STYLES entry s.
      assertTrue(tex().endsWith("/" + GlintStyleMessage.STYLES.get(s) + ".png"));
    } finally {
      Config.glintStyle = old;
    }
  }

  @Test
  void updateNotice() throws Exception {
    Component m = login("/SpectriteUpdateChecker").get(0);
    assertEquals("[Spectrite Revive] Update Available! Current: 1.0.0 -> Latest: V1.1.0", m.getString());
    // The eleventh sibling of the message must carry the default style with yellow applied.
    assertEquals(Style.f_131099_.applyFormat(ChatFormatting.YELLOW), m.getSiblings().get(10).getStyle());
  }
}

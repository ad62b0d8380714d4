/*
 * On login of a server player, reads the installed version of the "spectrite" mod and starts a
 * daemon thread that fetches a remote update text and pulls out its "latest" string. If that
 * string differs from the installed version, the thread queues a coloured chat message back onto
 * the server thread. fetchLatest turns every failure into null, which means no message. message
 * builds the chat line. Nothing is shared between calls except constants.
 */
package net.landerex.spectrite;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

/**
 * Tells a player on join when the update file lists a newer version than the one installed. The
 * check runs off the server thread so the join doesn't wait on the network, and the message is
 * handed back to the server thread to be sent.
 */
@Mod.EventBusSubscriber(modid = "spectrite")
public final class UpdateNotifier {
//  Main
  private UpdateNotifier() {}

//  Fields
  // Letter colours cycle red→gold→yellow→green→aqua→blue→violet for "Spectrite Revive".
  private static final ChatFormatting[] NAME_COLOURS = {ChatFormatting.RED, ChatFormatting.GOLD,
      ChatFormatting.YELLOW, ChatFormatting.GREEN, ChatFormatting.AQUA, ChatFormatting.BLUE,
      ChatFormatting.LIGHT_PURPLE};

//  Settings
  private static final String UPDATE_JSON_URL = "https://raw.githubusercontent.com/example-user/SpectritePortUpdateChecker/main/SpectriteUpdateChecker";
  /**
   * Applied to both the connect timeout and the read timeout of the request.
   */
  private static final int TIMEOUT_MILLIS = 5_000;

//  Events
  @SubscribeEvent
  public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
    // Only server-side players get a check; any other entity returns here.
    if (!(event.getEntity() instanceof ServerPlayer player)) return;

    // Empty when the mod container isn't found, so any fetched version will differ and the message
    // shows an empty current version.
    String currentVersion = ModList.get()
        .getModContainerById("spectrite")
        .map(m -> m.getModInfo().getVersion().toString())
        .orElse("");

    // Read on the login thread so the checker thread only uses what was captured here; a null
    // server means the message is skipped.
    MinecraftServer server = player.m_20194_();
    Thread check = new Thread(() -> {
      String latest = fetchLatest();
      // Exact text comparison: "1.0" against "1.0.0" counts as different and still notifies.
      if (latest == null || latest.equals(currentVersion) || server == null) return;
      // The send is handed to server.execute so it runs on the server thread, not the checker
      // thread.
      server.execute(() -> player.m_213846_(message(currentVersion, latest)));
    }, "Spectrite Revive Update Checker");
    // As a daemon, the checker thread doesn't keep the JVM alive on shutdown.
    check.setDaemon(true);
    check.start();
  }

//  Helpers
  /** The "latest" field of the update JSON, or null on any failure — a missed check is silence, never a crash. */
  private static String fetchLatest() {
    HttpURLConnection conn = null;
    try {
      // The system property spectrite.updateUrl, when set, replaces the default address.
      conn = (HttpURLConnection) new URL(System.getProperty("spectrite.updateUrl", UPDATE_JSON_URL)).openConnection();
      conn.setRequestMethod("GET");
      conn.setConnectTimeout(TIMEOUT_MILLIS);
      conn.setReadTimeout(TIMEOUT_MILLIS);
      if (conn.getResponseCode() != 200) return null;
      StringBuilder body = new StringBuilder();
      try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
        // Lines are joined with no separator, which is harmless because only one quoted value is
        // extracted.
        for (String line; (line = reader.readLine()) != null; ) body.append(line);
      }
      String json = body.toString();
      int key = json.indexOf("\"latest\":");
      if (key < 0) return null;
      // The +9 skips the nine characters of "latest": itself. Example: {"latest": "2.1"} gives
      // openQuote at the 2 and closeQuote after the 1, so the result is "2.1". A missing quote
      // gives -1 + 1 = 0, which the check below rejects.
      int openQuote = json.indexOf('"', key + 9) + 1;
      int closeQuote = json.indexOf('"', openQuote);
      // An empty value ("") fails closeQuote > openQuote and yields null.
      return (openQuote > 0 && closeQuote > openQuote) ? json.substring(openQuote, closeQuote) : null;
    } catch (Exception e) {
      return null;
    } finally {
      // Runs even after an early return or an exception.
      if (conn != null) conn.disconnect();
    }
  }

  private static Component message(String current, String latest) {
    MutableComponent msg = Component.m_237113_("[");
    String name = "Spectrite Revive";
    int i = 0;
    for (char c : name.toCharArray()) {
      // A space is reset and does not advance i, so the colours carry on across it. The seven
      // colours wrap: "Spectrite" ends on RED, GOLD, and "Revive" starts at index 9 (YELLOW).
      msg.m_7220_(Component.m_237113_(String.valueOf(c)).m_130940_(c == ' ' ? ChatFormatting.RESET : NAME_COLOURS[i++ % NAME_COLOURS.length]));
    }
    // Only the latest version gets the "V" prefix.
    return msg.m_130946_("] ")
        .m_7220_(Component.m_237113_("Update Available! ").m_130940_(ChatFormatting.GREEN))
        .m_7220_(Component.m_237113_("Current: ").m_130940_(ChatFormatting.GRAY))
        .m_7220_(Component.m_237113_(current).m_130940_(ChatFormatting.RED))
        .m_7220_(Component.m_237113_(" -> Latest: ").m_130940_(ChatFormatting.GRAY))
        .m_7220_(Component.m_237113_("V" + latest).m_130940_(ChatFormatting.AQUA));
  }
}

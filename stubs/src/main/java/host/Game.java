// Stand-in (stubs/) for the host game: one player, played from commands typed on standard input.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.items.CapabilityItemHandler;

/**
 * The player's world is the server's. On a client game (single player) the client player, whose
 * world is remote, shares the same inventory and gets the screens.
 */
public final class Game {
    static final String HELP = "commands: give <slot> <item> [count], clear <slot>, select <hotbar slot>, use, close, click <slot> [button],"
            + " shift <slot>, swap <slot> <hotbar slot>, show, screenshot <file.png>";

    public final EntityPlayer player = new EntityPlayer(new World(false), new InventoryPlayer());
    private final Minecraft mc = Minecraft.func_71410_x();

    public Game(String modClass, boolean client) throws Exception {
        Loader.load(modClass, client);
        // Unlike the game, where the client player and the server player each hold their own
        // inventory kept in step by packets, this stub gives both the same InventoryPlayer object,
        // so a change on either side shows on the other at once.
        mc.field_71439_g = client ? new EntityPlayer(new World(true), player.field_71071_by) : null;
        mc.field_71462_r = null;
    }

    /**
     * The @Mod class is the argument; -Dside=server plays a dedicated server, with no client.
     */
    public static void main(String[] args) throws Exception {
        Game game = new Game(args[0], !"server".equals(System.getProperty("side")));
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (!line.trim().isEmpty())
                    System.out.print(game.run(line.trim().split("\\s+")));
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
    }

    public String run(String... words) throws Exception {
        InventoryPlayer inventory = player.field_71071_by;
        String out = "";
        switch (words[0]) {
            case "give":
                Item item = Item.field_150901_e.func_82594_a(words[2]);
                if (item == null)
                    return "no item " + words[2] + "\n";
                inventory.func_70299_a(Integer.parseInt(words[1]), new ItemStack(item, words.length > 3 ? Integer.parseInt(words[3]) : 1));
                break;
            case "clear":
                inventory.func_70299_a(Integer.parseInt(words[1]), null);
                break;
            case "select":
                inventory.field_70461_c = Integer.parseInt(words[1]);
                break;
            case "use":
                use();
                break;
            case "close":
                break;
            case "click":
            case "shift":
            case "swap":
                Container open = player.field_71070_bK;
                if (open == null)
                    return "no container is open\n";
                int slot = Integer.parseInt(words[1]), button = words.length > 2 ? Integer.parseInt(words[2]) : 0;
                int mode = Arrays.asList("click", "shift", "swap").indexOf(words[0]);
                if (Loader.legacy)
                    open.func_75144_a(slot, button, mode, player);
                else
                    open.func_184996_a(slot, button, ClickType.values()[mode], player);
                break;
            case "show":
                out = show();
                break;
            case "screenshot":
                if (!(mc.field_71462_r instanceof GuiContainer))
                    return "no screen is open\n";
                ((GuiContainer) mc.field_71462_r).func_73863_a(0, 0, 0f);
                ImageIO.write(mc.screen, "png", new File(words[1]));
                out = "saved " + words[1] + "\n";
                break;
            default:
                return HELP + "\n";
        }
        // As the game does after every tick: a container that may no longer be used is closed.
        if (player.field_71070_bK != null && (words[0].equals("close") || !player.field_71070_bK.func_75145_c(player))) {
            // The game closes through closeScreen, which runs the container's onContainerClosed
            // and falls back to the player's inventory container; this stub only drops both
            // references, so the open container becomes null and the cursor stack stays where it
            // is.
            player.field_71070_bK = null;
            mc.field_71462_r = null;
            out += "container closed\n";
        }
        return out;
    }

    private void use() {
        InventoryPlayer inventory = player.field_71071_by;
        // The client player's right-click runs before the server player's, each result written
        // straight into the shared selected slot; in the game the server's use arrives by packet
        // and works on its own inventory.
        for (EntityPlayer user : mc.field_71439_g == null ? new EntityPlayer[] {player} : new EntityPlayer[] {mc.field_71439_g, player}) {
            ItemStack held = user.func_184614_ca();
            if (held.func_190926_b())
                return;
            Item item = held.func_77973_b();
            inventory.func_70299_a(inventory.field_70461_c, Loader.legacy ? item.func_77659_a(held, user.field_70170_p, user)
                    : item.func_77659_a(user.field_70170_p, user, EnumHand.MAIN_HAND).func_188398_b());
        }
    }

    private String show() {
        StringBuilder out = new StringBuilder();
        ItemStack held = player.func_184614_ca();
        if (!held.func_190926_b()) {
            Item item = held.func_77973_b();
            List<String> tooltip = new ArrayList<>();
            if (Loader.legacy)
                item.func_77624_a(held, player, tooltip, false);
            else
                item.func_77624_a(held, player.field_70170_p, tooltip, new ITooltipFlag() {
                });
            Object handler = held.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
            out.append("held: ").append(held.func_82833_r()).append(" (").append(held).append("), stack limit ").append(item.func_77639_j())
                    .append(", tab ").append(item.func_77640_w() == null ? "none" : item.func_77640_w().func_78013_b())
                    .append(Loader.legacy ? ", share tag " + item.func_77651_p() : ", model " + ModelLoader.models.get(item))
                    .append(", item handler ").append(handler == null ? "none" : handler.getClass().getSimpleName())
                    .append("\ntooltip: ").append(String.join(" | ", tooltip)).append("\nnbt: ").append(held.func_77978_p()).append('\n');
        }
        Container open = player.field_71070_bK;
        if (open != null) {
            out.append("open: ").append(open.getClass().getSimpleName()).append(", ").append(open.field_75151_b.size()).append(" slots\n");
            for (int i = 0; i < open.field_75151_b.size(); i++) {
                ItemStack stack = open.func_75139_a(i).func_75211_c();
                if (stack != null && !stack.func_190926_b())
                    out.append("  slot ").append(i).append(": ").append(stack).append('\n');
            }
            out.append("cursor: ").append(player.field_71071_by.func_70445_o()).append('\n');
        }
        if (mc.field_71462_r instanceof GuiContainer) {
            GuiContainer gui = (GuiContainer) mc.field_71462_r;
            out.append("screen: ").append(gui.getClass().getSimpleName()).append(' ').append(gui.field_146999_f).append('x').append(gui.field_147000_g).append('\n');
        }
        return out.toString();
    }
}

// Plays the game: loads Return_mod, then posts the clicks and ticks typed in.
import com.tellevio.return_mod.Return_mod;
import java.util.Scanner;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.*;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ReturnModExample {

    public static void main(String[] args) {
        new Return_mod();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        var bus = MinecraftForge.EVENT_BUS;
        var player = new ServerPlayer();
        var scrolls = new ItemStack(Return_mod.RECALL_SCROLL.get(), 2);
        player.m_150109_().f_35974_.add(scrolls);
        Scanner input = new Scanner(System.in);
        while (input.hasNext()) {
            switch (input.next()) {
                case "right" -> bus.post(new RightClickItem(player, scrolls));
                case "left" -> bus.post(new LeftClickEmpty(player));
                case "block" -> bus.post(new LeftClickBlock(player));
                case "tick" -> {
                    for (int ticks = input.nextInt(); ticks > 0; ticks--) {
                        for (Phase phase : Phase.values()) bus.post(new PlayerTickEvent(phase, player));
                    }
                }
            }
            System.out.println("position " + player.x + ", " + player.y + ", " + player.z + ", recall scrolls " + scrolls.count);
        }
    }
}

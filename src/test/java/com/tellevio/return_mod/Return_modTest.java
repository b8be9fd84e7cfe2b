/*
 * Drives Return_mod through the stubbed Forge event bus: each test posts clicks and player ticks,
 * then checks the player's last message, coordinates and scroll count. The expected flow is a
 * prompt on the first right-click, a countdown after the second, and on the 61st end-phase tick a
 * move and one spent scroll.
 */
package com.tellevio.return_mod;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.*;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class Return_modTest {

    static {
        // Static, so the mod is built once, before the fields below read RECALL_SCROLL.
        new Return_mod(); // as Forge does
    }

    ServerPlayer player = new ServerPlayer();
    /**
     * The same stack goes into the inventory and is clicked with, so its count shows when a scroll
     * is spent.
     */
    ItemStack scrolls = new ItemStack(Return_mod.RECALL_SCROLL.get(), 1);

    static void post(Object event) {
        MinecraftForge.EVENT_BUS.post(event);
    }

    void right() {
        post(new RightClickItem(player, scrolls));
    }

    /**
     * Only END phases are posted; each loop pass is one game tick.
     */
    void tick(int ticks) {
        while (ticks-- > 0) post(new PlayerTickEvent(Phase.END, player));
    }

    @Test
    void registersAndRecalls() {
        assertSame(Return_mod.RECALL_SCROLL.get(), ForgeRegistries.ITEMS.get("return_mod:recall_scroll"));
        assertEquals(64, Return_mod.RECALL_SCROLL.get().maxStackSize);
        player.m_150109_().f_35974_.add(scrolls);
        right();
        assertEquals("마을로 이동하겠습니까? 우클릭으로 확인.", player.lastMessage);
        right();
        right();
        assertEquals("이미 귀환 중입니다.", player.lastMessage);
        // At 20 ticks a second, the countdown messages appear on ticks 1, 21 and 41 after
        // confirming, and the move comes on tick 61.
        for (int second = 3; second > 0; second--) {
            tick(1);
            assertEquals("귀환까지 " + second + "초...", player.lastMessage);
            tick(19);
        }
        assertEquals(0, player.x);
        tick(1);
        assertEquals("24.0 73.0 -33.0", player.x + " " + player.y + " " + player.z);
        assertEquals(0, scrolls.count);
        assertTrue(player.m_150109_().f_35974_.isEmpty());
    }

    @Test
    void leftClicksCancel() {
        post(new LeftClickEmpty(player));
        assertNull(player.lastMessage);
        right();
        post(new LeftClickEmpty(player));
        assertEquals("취소되었습니다.", player.lastMessage);
        right();
        tick(61);
        right();
        post(new LeftClickBlock(player));
        assertEquals("취소되었습니다.", player.lastMessage);
        // 61 ticks is one more than the countdown, so x staying 0 shows the cancel held.
        tick(61);
        assertEquals(0, player.x);
    }

    @Test
    void branchesOfSideItemPhaseAndScrolls() {
        post(new RightClickItem(player, new ItemStack(new Item(new Item.Properties()), 1)));
        assertNull(player.lastMessage);
        Player client = new Player(new Level(), player.m_20148_());
        client.m_9236_().f_46443_ = true;
        post(new RightClickItem(client, scrolls));
        right();
        right();
        // START-phase ticks for the server player and END-phase ticks for the client-side player
        // are expected not to advance the countdown.
        for (int i = 0; i < 61; i++) {
            post(new PlayerTickEvent(Phase.START, player));
            post(new PlayerTickEvent(Phase.END, client));
        }
        assertNull(client.lastMessage);
        assertEquals("귀환이 시작됩니다!", player.lastMessage);
        tick(61); // holding no scroll
        assertEquals("귀환서가 부족합니다!", player.lastMessage);
        assertEquals(0, player.x);
        right();
        assertTrue(player.lastMessage.endsWith("확인."));
        // Only the off-hand list holds the scroll now, and it is still expected to be spent.
        player.m_150109_().f_35976_.add(scrolls);
        right();
        tick(61);
        assertEquals(0, scrolls.count);
    }
}

/*
 * Adds a recall scroll item and runs a server-side recall through a two-step confirm and a
 * countdown. A first right-click with the scroll only arms a confirmation flag, and a second
 * right-click starts a 60-tick countdown. The player tick handler lowers that countdown once per
 * tick, shows whole seconds, and at zero uses up one scroll and moves the player to fixed
 * coordinates. Left-clicking air or a block clears any pending state. Two static maps keyed by
 * player UUID hold this state, and the confirmation flag is removed when the countdown starts, so
 * a player sits in at most one of the two steps at a time.
 */
package com.tellevio.return_mod;

import com.mojang.logging.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(Return_mod.MODID)
public class Return_mod {

    public static final String MODID = "return_mod";
    private static final Logger LOGGER = LogUtils.getLogger();

    // DeferredRegister 설정
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    // 귀환서 아이템 등록
    public static final RegistryObject<Item> RECALL_SCROLL = ITEMS.register("recall_scroll", () ->
            new Item(new Item.Properties().m_41487_(64))); // 최대 스택 크기 64

    // 텔레포트 대기 시간 저장용 변수
    private static final Map<UUID, Integer> teleportingPlayers = new HashMap<>();
    /**
     * Only true is ever stored, so a missing key means unconfirmed, and getOrDefault with false
     * treats players seen for the first time as still needing to confirm.
     */
    private static final Map<UUID, Boolean> teleportConfirmation = new HashMap<>(); // 텔레포트 확인 상태
    private static final int TELEPORT_DELAY_TICKS = 60; // 3초 대기 (20 ticks = 1초)

    public Return_mod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // 아이템 등록
        ITEMS.register(modEventBus);

        // The handlers are instance methods, so the instance itself must be registered for the
        // @SubscribeEvent methods below to receive game events.
        MinecraftForge.EVENT_BUS.register(this);

        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Return Mod 초기화 완료");
    }

    // 아이템 우클릭 처리 (귀환서 사용)
    @SubscribeEvent
    public void onItemRightClick(net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickItem event) {
        Level level = event.getEntity().m_9236_();
        Player player = event.getEntity();
        ItemStack itemStack = event.getItemStack();

        // The early return keeps every map update on the logical server side.
        if (level.f_46443_) return; // 클라이언트에서는 실행하지 않음

        if (itemStack.m_41720_() == RECALL_SCROLL.get()) {
            UUID playerId = player.m_20148_();

            // 이미 텔레포트 중인 경우 텔레포트 불가
            if (teleportingPlayers.containsKey(playerId)) {
                // The countdown check comes before the confirmation check, so right-clicking
                // during a countdown neither restarts it nor arms a new confirmation.
                player.m_5661_(Component.m_237113_("이미 귀환 중입니다."), true);
                return;
            }

            // 텔레포트 확인 상태 확인
            if (!teleportConfirmation.getOrDefault(playerId, false)) {
                // The first right-click only arms the flag and returns; the teleport starts on the
                // next right-click while the flag is still set.
                player.m_5661_(Component.m_237113_("마을로 이동하겠습니까? 우클릭으로 확인."), true);
                teleportConfirmation.put(playerId, true); // 확인 상태로 설정
                return;
            }

            // 텔레포트 시작
            player.m_5661_(Component.m_237113_("귀환이 시작됩니다!"), true);
            teleportingPlayers.put(playerId, TELEPORT_DELAY_TICKS); // 텔레포트 대기 시간 설정
            teleportConfirmation.remove(playerId); // 텔레포트 확인 상태 초기화
        }
    }

    // 아이템 좌클릭 (텔레포트 취소)
    @SubscribeEvent
    public void onItemLeftClick(net.minecraftforge.event.entity.player.PlayerInteractEvent.LeftClickEmpty event) {
        // Both left-click events go through resetTeleport, so cancelling works whether the player
        // aims at air or at a block.
        resetTeleport(event.getEntity());
    }

    @SubscribeEvent
    public void onItemLeftClickBlock(net.minecraftforge.event.entity.player.PlayerInteractEvent.LeftClickBlock event) {
        resetTeleport(event.getEntity());
    }

    // 플레이어 틱 처리
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both START and END phases, so this filter keeps the countdown
        // to one decrement per tick.
        if (event.phase != TickEvent.Phase.END) return; // 틱당 한 번만 처리
        Player player = event.player;
        if (player.m_9236_().f_46443_) return; // 클라이언트에서는 실행하지 않음

        if (teleportingPlayers.containsKey(player.m_20148_())) {
            int remainingTicks = teleportingPlayers.get(player.m_20148_());

            // Starting at 60, messages appear at 60, 40 and 20 (3, 2 and 1 seconds), the value
            // then reaches 0, and the teleport runs on the next tick, 61 ticks after the start.
            if (remainingTicks > 0) {
                // 텔레포트까지 남은 시간을 초 단위로 표시
                if (remainingTicks % 20 == 0) {
                    int secondsLeft = remainingTicks / 20;
                    player.m_5661_(Component.m_237113_("귀환까지 " + secondsLeft + "초..."), true);
                }
                teleportingPlayers.put(player.m_20148_(), remainingTicks - 1); // 남은 시간 감소
            } else {
                // The entry is removed whether or not a scroll was found, so a player with no
                // scroll gets a message and the countdown ends.
                teleportPlayerToVillage(player);
                teleportingPlayers.remove(player.m_20148_());
            }
        }
    }

    // 텔레포트 실행
    private void teleportPlayerToVillage(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            // 귀환서 소모
            if (consumeRecallScroll(player)) {
                // 마을 좌표로 텔레포트
                serverPlayer.m_6021_(24.0, 73.0, -33.0);
                player.m_5661_(Component.m_237113_("마을로 이동했습니다!"), true);
                player.m_5661_(Component.m_237113_("귀환서가 한 장 소모되었습니다."), true);
            } else {
                player.m_5661_(Component.m_237113_("귀환서가 부족합니다!"), true);
            }
        }
    }

    // 귀환서 소모 처리
    private boolean consumeRecallScroll(Player player) {
        // The two inventory lists are joined into one list; the first matching stack in that order
        // loses one item, and the method returns after that single match.
        for (ItemStack stack : java.util.stream.Stream.concat(player.m_150109_().f_35974_.stream(), player.m_150109_().f_35976_.stream()).toList()) {
            if (stack.m_41720_() == RECALL_SCROLL.get()) {
                stack.m_41774_(1); // 아이템 한 개 소모
                if (stack.m_41619_()) { // 스택이 비었을 경우 제거
                    player.m_150109_().m_36057_(stack);
                }
                return true;
            }
        }
        return false;
    }

    // 텔레포트 상태 초기화
    private void resetTeleport(Player player) {
        UUID playerId = player.m_20148_();
        // The cancel message is shown only when something was pending, so ordinary left-clicks
        // stay silent.
        if (teleportConfirmation.containsKey(playerId) || teleportingPlayers.containsKey(playerId)) {
            player.m_5661_(Component.m_237113_("취소되었습니다."), true);
            teleportConfirmation.remove(playerId); // 확인 상태 초기화
            teleportingPlayers.remove(playerId); // 텔레포트 중이면 취소
        }
    }
}

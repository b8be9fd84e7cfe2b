// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {

    public double x, y, z;

    /**
     * Minecraft's ServerPlayer constructor needs a server, level and profile.
     */
    public ServerPlayer() {
        super(new Level(), UUID.randomUUID());
    }

    public void m_6021_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}

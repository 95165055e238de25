// Stand-in for Mojang's GameProfile.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    /**
     * Drops id and name, unlike authlib, which keeps both.
     */
    public GameProfile(UUID id, String name) {}
}

// Stands in for Iron's Spellbooks' mana sync packet.
package io.redspace.ironsspellbooks.network;

import io.redspace.ironsspellbooks.api.magic.MagicData;

public record SyncManaPacket(float mana) {
    public SyncManaPacket(MagicData magicData) {
        this(magicData.getMana());
    }
}

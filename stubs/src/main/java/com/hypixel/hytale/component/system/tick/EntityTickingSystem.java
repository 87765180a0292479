// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.component.system.tick;

import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.component.query.Query;

/** A system the server ticks once for each entity that its query matches. */
public abstract class EntityTickingSystem<S> {
    public abstract void tick(float deltaTime, int index, ArchetypeChunk<S> archetypeChunk, Store<S> store, CommandBuffer<S> commandBuffer);

    public abstract Query<S> getQuery();
}

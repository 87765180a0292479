// A plain stand-in for the game server's API, written from the plugin's calls.
package com.hypixel.hytale.component.query;

import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.component.ComponentType;

import java.util.List;

/** Matches the entities that hold every one of its component types. */
public class Query<S> {
    private final List<ComponentType<?>> types;

    private Query(List<ComponentType<?>> types) {
        this.types = types;
    }

    public static <S> Query<S> and(ComponentType<?>... types) {
        return new Query<>(List.of(types));
    }

    public boolean test(ArchetypeChunk<S> chunk, int index) {
        return types.stream().allMatch(type -> chunk.getComponent(index, type) != null);
    }
}

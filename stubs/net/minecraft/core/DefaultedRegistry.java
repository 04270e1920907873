// Minecraft stand-in: registration order, and tags as a datapack binds them.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class DefaultedRegistry<T> implements Iterable<T> {
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new HashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

    public DefaultedRegistry(ResourceLocation defaultKey) { this.defaultKey = defaultKey; }

    public T register(ResourceLocation id, T value) {
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }

    public void bindTag(TagKey<T> tag, Collection<T> values) { tags.put(tag, Set.copyOf(values)); }
    public boolean is(TagKey<T> tag, T value) { return tags.getOrDefault(tag, Set.of()).contains(value); }
    public T get(ResourceLocation id) { return byId.getOrDefault(id, byId.get(defaultKey)); }
    /**
     * An unregistered value gives null here; Minecraft's defaulted registry returns its default
     * key.
     */
    public ResourceLocation getKey(T value) { return ids.get(value); }
    public Iterator<T> iterator() { return byId.values().iterator(); }
}

// Stand-in for net.minecraft.core.MappedRegistry: the registry implementation (insertion order, aliases, tags).
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final List<Holder.Reference<T>> byIndex = new ArrayList<>();
    private final Map<Identifier, Identifier> aliases = new HashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /**
     * Registration is accepted at any time, since this stub has no frozen state; the game's
     * registry throws once it has been frozen.
     */
    public synchronized Holder.Reference<T> register(ResourceKey<T> key, T value) {
        if (this.byId.containsKey(key.identifier())) {
            throw new IllegalStateException("Duplicate registration of " + key);
        }
        if (this.byValue.containsKey(value)) {
            throw new IllegalStateException("Value registered twice: " + key + " and " + this.byValue.get(value).key());
        }
        Holder.Reference<T> holder = new Holder.Reference<>(key, value);
        this.byId.put(key.identifier(), holder);
        this.byValue.put(value, holder);
        this.byIndex.add(holder);
        return holder;
    }

    public synchronized void addAlias(Identifier from, Identifier to) {
        if (!from.equals(to)) {
            this.aliases.putIfAbsent(from, to);
        }
    }

    public void bindTag(TagKey<T> tag, T value) {
        Holder.Reference<T> holder = this.byValue.get(value);
        if (holder == null) {
            throw new IllegalStateException("Tagging an unregistered value in " + this.key + ": " + value);
        }
        holder.bindTag(tag);
    }

    private Holder.Reference<T> resolve(Identifier id) {
        Holder.Reference<T> holder = this.byId.get(id);
        Identifier next = id;
        for (int hops = 0; holder == null && hops < 16 && (next = this.aliases.get(next)) != null; hops++) {
            holder = this.byId.get(next);
        }
        return holder;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return this.key;
    }

    @Override
    public Identifier getKey(T value) {
        Holder.Reference<T> holder = this.byValue.get(value);
        return holder == null ? null : holder.key().identifier();
    }

    @Override
    public Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(this.byValue.get(value)).map(Holder.Reference::key);
    }

    @Override
    public T getValue(Identifier id) {
        Holder.Reference<T> holder = id == null ? null : this.resolve(id);
        return holder == null ? null : holder.value();
    }

    @Override
    public Optional<T> getOptional(Identifier id) {
        return Optional.ofNullable(this.getValue(id));
    }

    @Override
    public Optional<Holder.Reference<T>> get(Identifier id) {
        return Optional.ofNullable(this.resolve(id));
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        return this.get(key.identifier());
    }

    @Override
    public boolean containsKey(Identifier id) {
        return this.resolve(id) != null;
    }

    @Override
    public boolean containsKey(ResourceKey<T> key) {
        return this.containsKey(key.identifier());
    }

    @Override
    public Set<Identifier> keySet() {
        return Collections.unmodifiableSet(this.byId.keySet());
    }

    @Override
    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        // A new set is built on each call and callers may change it, while the game's registry
        // returns an unmodifiable set.
        Set<Map.Entry<ResourceKey<T>, T>> entries = new LinkedHashSet<>();
        for (Holder.Reference<T> holder : this.byIndex) {
            entries.add(Map.entry(holder.key(), holder.value()));
        }
        return entries;
    }

    @Override
    public Stream<T> stream() {
        return this.byIndex.stream().map(Holder.Reference::value);
    }

    @Override
    public Stream<Holder.Reference<T>> listElements() {
        return this.byIndex.stream();
    }

    @Override
    public Iterator<T> iterator() {
        return this.stream().iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + this.key.identifier() + "]";
    }
}

// Stand-in for Minecraft 1.20.1's ResourceManagerReloadListener..
package net.minecraft.server.packs.resources;

@FunctionalInterface
public interface ResourceManagerReloadListener extends PreparableReloadListener {
    void m_6213_(ResourceManager manager);
}

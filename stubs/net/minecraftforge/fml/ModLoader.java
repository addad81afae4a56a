// Stand-in for Forge's part of loading a mod: finds the classes compiled beside META-INF/mods.toml,
// constructs each @Mod class, registers the @Mod.EventBusSubscriber classes of those mods on their bus
// (client ones only on a client), then fires the registry events, the client setup event and the
// renderer event. Its main is the example: it loads the mod as a client and prints what was registered.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.*;

public class ModLoader {
	private static boolean loaded;

	public static synchronized void load(boolean client) throws Exception {
		if (loaded) {
			return;
		}
		loaded = true;
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		// Forge reads mods.toml for mod metadata, but here the file only locates the class root,
		// two folders above it.
		Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
				String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replace(".class", "");
				if (!name.startsWith("net.minecraft") && !name.startsWith("com.mojang")) {
					classes.add(Class.forName(name, false, loader));
				}
			}
		}
		List<String> modIds = new ArrayList<>();
		for (Class<?> type : classes) {
			if (type.isAnnotationPresent(Mod.class)) {
				modIds.add(type.getAnnotation(Mod.class).value());
				type.getDeclaredConstructor().newInstance();
			}
		}
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		Dist dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && modIds.contains(subscriber.modid()) && Arrays.asList(subscriber.value()).contains(dist)) {
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
			}
		}
		for (ForgeRegistry<?> registry : ForgeRegistries.IN_ORDER) {
			modBus.post(new RegisterEvent(registry));
		}
		// Forge also posts FMLCommonSetupEvent, and FMLDedicatedServerSetupEvent on a server; this
		// stub posts neither.
		if (client) {
			modBus.post(new FMLClientSetupEvent());
			modBus.post(new EntityRenderersEvent.RegisterRenderers());
		}
	}

	public static void main(String[] args) throws Exception {
		load(true);
		for (ForgeRegistry<?> registry : ForgeRegistries.IN_ORDER) {
			System.out.println(registry.name + ": " + registry.entries.keySet());
		}
		MenuScreens.SCREENS.keySet().forEach(type -> System.out.println("screen for menu: " + ForgeRegistries.MENU_TYPES.getKey(type)));
		ItemProperties.PROPERTIES.forEach((item, properties) ->
				System.out.println("item properties of " + ForgeRegistries.ITEMS.getKey(item) + ": " + properties.keySet()));
		Minecraft.m_91087_().m_91290_().renderers.forEach((type, renderer) ->
				System.out.println("renderer for entity: " + ForgeRegistries.ENTITY_TYPES.getKey(type)));
		NetworkRegistry.CHANNELS.forEach(channel -> channel.messages.values().forEach(message ->
				System.out.println("packet on " + channel.name + ": " + message.index() + " " + message.type().getName())));
	}
}

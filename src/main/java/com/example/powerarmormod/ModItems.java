/*
 * Registers the fourteen items the ItemsTest count expects: eight power armor pieces in two
 * material tiers, two bows, the resin clump and collector, and block items for the two station
 * blocks. Armor goes through armor(), which wraps each piece as a PowerArmorItem with m_41487_(1).
 * The block items' suppliers call get() on ModBlocks entries. Forge fires block registration
 * before item registration, and PowerArmorMod registers both BLOCKS and ITEMS, so those entries
 * exist by then.
 */
package com.example.powerarmormod;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, PowerArmorMod.MODID);

    /**
     * The material chooses defense by piece through defense[type.ordinal()]. For POWER_ARMOR the
     * helmet gets 3 and the chestplate 8; for POWER_ARMOR_MK2 they get 4 and 9.
     */
    public static final RegistryObject<Item> POWER_ARMOR_HELMET = armor("power_armor_helmet", ModArmorMaterials.POWER_ARMOR, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> POWER_ARMOR_CHESTPLATE = armor("power_armor_chestplate", ModArmorMaterials.POWER_ARMOR, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> POWER_ARMOR_LEGGINGS = armor("power_armor_leggings", ModArmorMaterials.POWER_ARMOR, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> POWER_ARMOR_BOOTS = armor("power_armor_boots", ModArmorMaterials.POWER_ARMOR, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> POWER_ARMOR_HELMET_MK2 = armor("power_armor_helmet_mk2", ModArmorMaterials.POWER_ARMOR_MK2, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> POWER_ARMOR_CHESTPLATE_MK2 = armor("power_armor_chestplate_mk2", ModArmorMaterials.POWER_ARMOR_MK2, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> POWER_ARMOR_LEGGINGS_MK2 = armor("power_armor_leggings_mk2", ModArmorMaterials.POWER_ARMOR_MK2, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> POWER_ARMOR_BOOTS_MK2 = armor("power_armor_boots_mk2", ModArmorMaterials.POWER_ARMOR_MK2, ArmorItem.Type.BOOTS);

    /**
     * An anonymous BowItem subclass. Forge's customArrow hook lets it replace the arrow the bow
     * built before it is fired.
     */
    public static final RegistryObject<Item> MECHANICAL_BOW = ITEMS.register("mechanical_bow", () -> new BowItem(new Item.Properties().m_41487_(1)) {
        // The incoming arrow is dropped; only its level and owner carry over. The cast requires
        // the owner, if set, to be a LivingEntity. ItemsTest shows that even a SiegeArrowEntity
        // comes back as a LightArrowEntity with the same owner.
        @Override
        public AbstractArrow customArrow(AbstractArrow arrow) {
            // The mechanical bow fires light arrows, from the same level and owner.
            return new LightArrowEntity(arrow.m_9236_(), (LivingEntity) arrow.m_19749_());
        }
    });
    public static final RegistryObject<Item> SIEGE_MECHANICAL_BOW = ITEMS.register("siege_mechanical_bow",
            () -> new SiegeMechanicalBowItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> RESIN_CLUMP = ITEMS.register("resin_clump", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> RESIN_COLLECTOR = ITEMS.register("resin_collector", () -> new ResinCollectorItem(new Item.Properties()));
    public static final RegistryObject<Item> CHARGING_STATION = ITEMS.register("charging_station",
            () -> new BlockItem(ModBlocks.CHARGING_STATION.get(), new Item.Properties()));
    public static final RegistryObject<Item> BUILDING_STATION = ITEMS.register("building_station",
            () -> new BlockItem(ModBlocks.BUILDING_STATION.get(), new Item.Properties()));

    /**
     * Shared builder for the eight armor entries. It returns the RegistryObject so each field
     * above holds its own handle.
     */
    private static RegistryObject<Item> armor(String name, ModArmorMaterials material, ArmorItem.Type type) {
        return ITEMS.register(name, () -> new PowerArmorItem(material, type, new Item.Properties().m_41487_(1)));
    }
}

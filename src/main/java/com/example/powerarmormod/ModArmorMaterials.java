package com.example.powerarmormod;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * The two power armor tiers. Their names find the armor textures; the armor is never enchanted or
 * repaired. Defense is given per piece, in ArmorItem.Type order: helmet, chestplate, leggings, boots.
 */
public enum ModArmorMaterials implements ArmorMaterial {
    POWER_ARMOR("power_armor", new int[] {3, 8, 6, 3}),
    POWER_ARMOR_MK2("power_armor_mk2", new int[] {4, 9, 7, 4});

    private final String name;
    private final int[] defense;

    ModArmorMaterials(String name, int[] defense) {
        this.name = name;
        this.defense = defense;
    }

    @Override public int m_266425_(ArmorItem.Type type) { return 500; }
    @Override public int m_7366_(ArmorItem.Type type) { return defense[type.ordinal()]; }
    @Override public int m_6646_() { return 0; }
    @Override public SoundEvent m_7344_() { return SoundEvents.f_271165_; }
    @Override public Ingredient m_6230_() { return Ingredient.m_151265_(); }
    @Override public String m_6082_() { return PowerArmorMod.MODID + ":" + name; }
    @Override public float m_6651_() { return 0.0F; }
    @Override public float m_6649_() { return 0.0F; }
}

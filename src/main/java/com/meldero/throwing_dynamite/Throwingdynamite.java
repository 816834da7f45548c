/*
 * Mod entry point for throwing_dynamite; its constructor only calls ModMessages.register().
 */
package com.meldero.throwing_dynamite;

import net.minecraftforge.fml.common.Mod;

@Mod("throwing_dynamite")
public class Throwingdynamite {

    public Throwingdynamite() {
        ModMessages.register();

    }

}

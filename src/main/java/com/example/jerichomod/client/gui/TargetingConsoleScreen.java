/*
 * Client screen for a console at a fixed position. It has three text fields (target X, target Z
 * and missile count) and a launch button. X and Z start as the console's own coordinates and the
 * count starts at 1. Pressing the button parses all three fields, raises any count below 1 to 1,
 * sends one LaunchMissilePacket to the server, messages the player and calls m_6915_ on the
 * player. Rendering draws the background, then the widgets, then a title and labels beside the
 * fields.
 */
package com.example.jerichomod.client.gui;

import com.example.jerichomod.network.LaunchMissilePacket;
import com.example.jerichomod.network.PacketHandler;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class TargetingConsoleScreen extends Screen {
    private final BlockPos consolePos;
    private EditBox xField;
    private EditBox zField;
    private EditBox countField;

    public TargetingConsoleScreen(BlockPos consolePos) {
        super(Component.m_237113_("Targeting Console"));
        this.consolePos = consolePos;
    }

    protected void m_7856_() {
        super.m_7856_();
        // The fields form a column centred horizontally, 30 pixels apart, starting 60 above the
        // vertical centre. The labels drawn in m_88315_ use the same offsets plus 6 so they line
        // up with the fields.
        this.xField = new EditBox(this.f_96547_, this.f_96543_ / 2 - 50, this.f_96544_ / 2 - 60, 100, 20, Component.m_237113_("Target X"));
        this.xField.m_94144_(String.valueOf(this.consolePos.m_123341_()));
        this.m_142416_(this.xField);
        this.zField = new EditBox(this.f_96547_, this.f_96543_ / 2 - 50, this.f_96544_ / 2 - 30, 100, 20, Component.m_237113_("Target Z"));
        this.zField.m_94144_(String.valueOf(this.consolePos.m_123343_()));
        this.m_142416_(this.zField);
        this.countField = new EditBox(this.f_96547_, this.f_96543_ / 2 - 50, this.f_96544_ / 2, 100, 20, Component.m_237113_("Missile Count"));
        this.countField.m_94144_("1");
        this.m_142416_(this.countField);
        this.m_142416_(Button.m_253074_(Component.m_237113_("LAUNCH MISSILES"), (action) -> {
            // All three fields are parsed before anything is sent, so a single bad or blank value
            // sends nothing and only shows the error message. No upper limit is put on the count
            // here.
            try {
                int tx = Integer.parseInt(this.xField.m_94155_());
                int tz = Integer.parseInt(this.zField.m_94155_());
                int count = Integer.parseInt(this.countField.m_94155_());
                // A zero or negative count becomes 1. For example, "-5" is sent as 1 and reported
                // as "1 missiles".
                if (count < 1) {
                    count = 1;
                }

                PacketHandler.sendToServer(new LaunchMissilePacket(this.consolePos, tx, tz, count));
                this.f_96541_.f_91074_.m_5661_(Component.m_237113_("Launch command sent for " + count + " missiles!"), false);
                this.f_96541_.f_91074_.m_6915_();
            } catch (NumberFormatException e) {
                this.f_96541_.f_91074_.m_5661_(Component.m_237113_("ERROR: Invalid inputs!"), false);
            }

        }).m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ / 2 + 35, 200, 20).m_253136_());
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // Order matters: background first, then widgets through super, then text, so the labels
        // appear on top of the background.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        // Green title and white labels, as RGB.
        graphics.m_280137_(this.f_96547_, "Targeting System", this.f_96543_ / 2, 20, 0x00FF00);
        graphics.m_280488_(this.f_96547_, "X:", this.f_96543_ / 2 - 65, this.f_96544_ / 2 - 54, 0xFFFFFF);
        graphics.m_280488_(this.f_96547_, "Z:", this.f_96543_ / 2 - 65, this.f_96544_ / 2 - 24, 0xFFFFFF);
        graphics.m_280488_(this.f_96547_, "Qty:", this.f_96543_ / 2 - 65, this.f_96544_ / 2 + 6, 0xFFFFFF);
    }
}

/*
 * Shows the player's shadow army as a scrollable grid of cards, each with a live model preview,
 * name and level, health and XP bars, and per-card summon and delete buttons. Clicking one sends a
 * packet carrying that card's index and closes the screen, and the two buttons below the grid send
 * -1 instead. Layout fields are filled by recalc, which init and changeCardSize call before
 * anything reads them. Scrolling keeps a target offset (tOffset) and a drawn offset that render
 * eases toward it. Entities are fetched once in the constructor, but the card count is read from
 * ClientShadowData on every frame and click.
 */
package ru.cymenex.shadow_lord.client.screen;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

import ru.cymenex.blatapi.client.gui.ScreenArea;
import ru.cymenex.blatapi.utils.MathUtils;
import ru.cymenex.blatapi.utils.collection.Text;
import ru.cymenex.blatapi.utils.gui_utils.GuiEntityUtil;
import ru.cymenex.blatapi.utils.gui_utils.GuiTextUtil;
import ru.cymenex.shadow_lord.ShadowLord;
import ru.cymenex.shadow_lord.client.ClientShadowData;
import ru.cymenex.shadow_lord.client.render.ShadowBufferSource;
import ru.cymenex.shadow_lord.common.ai.ShadowAIHelper;
import ru.cymenex.shadow_lord.common.data.ShadowLordData;
import ru.cymenex.shadow_lord.common.network.DeleteShadowPacket;
import ru.cymenex.shadow_lord.common.network.SLPacketHandler;
import ru.cymenex.shadow_lord.common.network.SummonShadowPacket;

public class LordWandScreen extends Screen {
    /**
     * Read once at construction and shown only as the capacity in the title.
     */
    private final int shadowsMax;
    /**
     * tOffset is the target scroll in pixels, kept within [0, maxScroll]; offset is what is drawn
     * and hit-tested, and render eases it toward tOffset.
     */
    private float tOffset, offset;
    /**
     * One entry per army slot at construction time, null where no entity could be resolved, so
     * list index matches the slot index sent in packets.
     */
    private final List<Mob> mobs;

    /**
     * Bounds of the card panel in screen pixels, set by recalc from the current screen size.
     */
    protected int startX, endX, startY, endY;
    protected int guiWidth = 240;
    /**
     * Static, so the chosen card size carries over to the next opening of the screen; heightSize
     * is always widthSize + 20 after a change, the extra 20 being the button strip.
     */
    protected static int widthSize = 30;
    protected static int heightSize = 50;
    /**
     * guiWidth / widthSize: 240/30 = 8, 240/40 = 6, 240/60 = 4, 240/80 = 3 cards per row.
     */
    protected int cardPerRow;

    /**
     * True from a left click on the scrollbar until the left button is released; drives dragging
     * and the thumb's active texture.
     */
    private boolean isDraggingScrollbar = false;
    private int scrollbarX;
    private int scrollbarYStart;
    private int trackHeight;

    public LordWandScreen() {
        super(Text.create());

        var player = Minecraft.getInstance().player;
        // Requires an in-world client player, whose data gives the capacity and resolves each
        // entity.
        if(player == null) throw new NullPointerException("Minecraft.player is null");
        this.shadowsMax = ShadowLordData.get(player).getMaxShadows(player);

        // Capacity comes from the army list, while the loop bound comes from getArmySize.
        this.mobs = new ArrayList<>(ClientShadowData.getArmy().size());
        for (int i = 0; i < ClientShadowData.getArmySize(); i++) {
            var shadow = ClientShadowData.getArmy().get(i).getEntity(Minecraft.getInstance().level, player);
            if(shadow != null){
                GuiEntityUtil.prepareForGuiPreview(shadow);
                // Each preview is prepared once here, with its tickCount aligned to the player's.
                shadow.hasImpulse = false;
                shadow.tickCount = player.tickCount;
            }
            // Null is still added so that later entries keep their slot index.
            mobs.add(shadow);
        }
    }

    public static void open() {
        Minecraft.getInstance().setScreen(new LordWandScreen());
    }

    @Override
    protected void init() {
        // Must run before the buttons are built, since their positions use startX and endY.
        recalc();
        // Two half-width buttons 10 px below the panel, then a full-width one 31 px below it.
        addRenderableWidget(new ShadowButton(startX, endY + 10, guiWidth / 2, 20, Text.create("gui.shadow_lord.summon_all"), this::summonAll));
        addRenderableWidget(new ShadowButton(startX + guiWidth / 2, endY + 10, guiWidth / 2, 20, Text.create("gui.shadow_lord.delete_all"), this::deleteAll));
        addRenderableWidget(new ShadowButton(startX, endY + 31, guiWidth, 20, Text.create("gui.shadow_lord.change_card_size"), this::changeCardSize));
    }

    protected void summonAll(Button button) {
        // -1 is the index both "all" buttons send, in place of a single slot.
        SLPacketHandler.sendToServer(new SummonShadowPacket(-1));
        onClose();
    }

    protected void deleteAll(Button button) {
        SLPacketHandler.sendToServer(new DeleteShadowPacket(-1));
        onClose();
    }

    protected void changeCardSize(Button button) {
        // Cycles 30 → 40 → 60 → 80 → 30; any other value of the static field throws.
        widthSize = switch (widthSize){
            case 30 -> 40;
            case 40 -> 60;
            case 60 -> 80;
            case 80 -> 30;
            default -> throw new IllegalStateException("Unexpected value: " + widthSize);
        };
        heightSize = widthSize + 20;
        recalc();

        // The row count changes with cardPerRow, so the scroll is re-clamped; e.g. 20 shadows at
        // width 30 give ceil(20/8) = 3 rows of 50 = 150 px, and a 300 px panel then allows no
        // scroll.
        int rows = (int) Math.ceil((double) ClientShadowData.getArmySize() / cardPerRow);
        int maxScroll = Math.max(0, rows * heightSize - (endY - startY));
        tOffset = Mth.clamp(tOffset, 0, maxScroll);
        // Snaps the drawn offset too, so the grid does not glide from a position that no longer
        // exists.
        offset = tOffset;
        // ShadowButton draws its active texture while focused, so focus is dropped after the
        // click.
        button.setFocused(false);
    }

    protected void recalc() {
        // Centres the panel horizontally and leaves 40 px on top for the title and 60 px below for
        // the buttons; the 8 px scrollbar sits 6 px right of the panel.
        startX = width / 2 - guiWidth / 2;
        endX = width / 2 + guiWidth / 2;
        startY = 40;
        endY = height - 60;
        cardPerRow = guiWidth / widthSize;

        scrollbarX = endX + 6;
        scrollbarYStart = startY;
        trackHeight = endY - startY;
    }

    @Override
    public void render(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        renderBackground(gui);
        // Moves the drawn offset part of the way to the target each frame, giving smooth wheel
        // scrolling.
        offset = MathUtils.lerp(offset, tOffset, 0.2F);
        gui.drawCenteredString(
                font,
                Text.create("gui.shadow_lord.storage").add(" | ").add(ClientShadowData.getArmy().size()).add("/").add(shadowsMax),
                width / 2, 15, Color.WHITE.getRGB()
        );

        // Frame drawn 4 px outside the panel on each side.
        gui.blitNineSlicedSized(ShadowLord.guiLoc("shadow_summon_gui"), startX - 4, startY - 4, endX - startX + 8, endY - startY + 8, 8, 24, 24, 0, 0, 24, 24);

        // Clips cards to the panel's vertical span while leaving the full width drawable.
        gui.enableScissor(0, startY, width, endY);

        for (int i = 0; i < ClientShadowData.getArmySize(); i++) {
            // Row-major placement: with 8 per row, i = 9 is column 1, row 1.
            int x = i % cardPerRow;
            int y = i / cardPerRow;
            var entity = i < mobs.size() ? mobs.get(i) : null;

            int renderX = startX + x * widthSize;
            int renderY = startY + y * heightSize - (int) offset;

            // Skips cards lying wholly above or below the panel; partly visible ones are drawn and
            // clipped.
            if (renderY + heightSize < startY || renderY > endY)
                continue;

            // The card background stops 20 px short of the card height; that strip holds the two
            // buttons.
            gui.blitNineSlicedSized(ShadowLord.guiLoc("card_bg"), renderX, renderY, widthSize, heightSize - 20, 8, 24, 24, 0, 0, 24, 24);

            // Slots without an entity show only the background.
            if (entity == null) continue;

            var name = Text.create(entity.getName()).space().add("(" + ShadowAIHelper.getShadowLevel(entity) + ")");
            // Scales the name to fit the card width less 2 px; the model's feet are placed on top
            // of the 9 px scaled text line.
            float nameScale = GuiTextUtil.findWidthScale(name, widthSize - 2);
            renderEntity(gui, renderX + widthSize / 2f, renderY + heightSize - 20 - 9f * nameScale, mouseX, mouseY, GuiEntityUtil.computeAutoScale(entity, heightSize - 25), entity);
            
            GuiTextUtil.drawScaledString(gui, name, renderX + 1, renderY + heightSize - 20 - 9f * nameScale, Color.WHITE, nameScale);

            // Used here only to pick the hover texture; mouseClicked rebuilds the same boxes for
            // hit-testing.
            var summonArea = ScreenArea.box(renderX, renderY + heightSize - 20, widthSize / 2f, 20);
            float spawnScale = GuiTextUtil.findWidthScale(Text.create("gui.shadow_lord.summon"), widthSize / 2 - 2);
            gui.blitNineSlicedSized(getButtonTexture(() -> summonArea.inside(mouseX, mouseY)), renderX, renderY + heightSize - 20, widthSize / 2, 20, 8, 24, 24, 0, 0, 24, 24);
            GuiTextUtil.drawScaledString(gui,Text.create("gui.shadow_lord.summon"), renderX + 3, renderY + heightSize - 16, Color.WHITE, spawnScale);
            
            var deleteArea = ScreenArea.box(renderX + widthSize / 2f, renderY + heightSize - 20, widthSize / 2f, 20);
            spawnScale = GuiTextUtil.findWidthScale(Text.create("gui.shadow_lord.delete"), widthSize / 2 - 2);
            gui.blitNineSlicedSized(getButtonTexture(() -> deleteArea.inside(mouseX, mouseY)), renderX + widthSize / 2, renderY + heightSize - 20, widthSize / 2, 20, 8, 24, 24, 0, 0, 24, 24);
            GuiTextUtil.drawScaledString(gui,
                    Text.create("gui.shadow_lord.delete"),
                    renderX + widthSize / 2f + 3, renderY + heightSize - 16, Color.WHITE, spawnScale);

            // Clamped to [0, 1]; hue = healthPercent / 3 runs from red at 0 to green at 1, e.g.
            // half health gives hue 1/6, yellow.
            float healthPercent = Math.max(0.0F, Math.min(1.0F, entity.getHealth() / entity.getMaxHealth()));

            Color healthColor = new Color(Mth.hsvToRgb(healthPercent / 3.0F, 1.0F, 1.0F));
            // Rebuilt with alpha 180 so the bar is slightly see-through.
            healthColor = new Color(healthColor.getRed(), healthColor.getGreen(), healthColor.getBlue(), 180);

            int barPaddingX = 4;
            int barY = renderY + 4;
            int barHeight = 4;
            int maxBarWidth = widthSize - barPaddingX * 2;
            // XP share of the bar width: at widthSize 30, maxBarWidth is 22, so 5 of 10 XP gives
            // 11 px.
            int xpBarWidth = (int) (maxBarWidth * ShadowAIHelper.getShadowXp(entity) / (float) ShadowAIHelper.calcShadowXpToLevelUp(entity));
            gui.pose().pushPose();
            // Lifts the bars to z 100, above the model drawn at z 50, so the model never covers
            // them.
            gui.pose().translate(0, 0, 100);
            gui.fill(
                    renderX + barPaddingX,
                    barY,
                    renderX + barPaddingX + maxBarWidth,
                    barY + barHeight,
                    new Color(66, 66, 66, 128).getRGB()
            );

            int currentBarWidth = (int) (maxBarWidth * healthPercent);
            if (currentBarWidth > 0) {
                gui.fill(
                        renderX + barPaddingX,
                        barY,
                        renderX + barPaddingX + currentBarWidth,
                        barY + barHeight,
                        healthColor.getRGB()
                );
            }
            // Half-scale "current/max" health text drawn over the bar.
            GuiTextUtil.drawScaledString(
                    gui,
                    (int)entity.getHealth()+"/"+(int)entity.getMaxHealth(),
                    renderX + barPaddingX, barY,
                    Color.WHITE,
                    0.5f
            );
            // 1 px XP track directly under the health bar, then the magenta fill over it.
            gui.fill(
                    renderX + barPaddingX,
                    barY + barHeight,
                    renderX + barPaddingX + maxBarWidth,
                    barY + barHeight + 1,
                    new Color(66, 66, 66, 128).getRGB()
            );
            gui.fill(
                    renderX + barPaddingX,
                    barY + barHeight,
                    renderX + barPaddingX + xpBarWidth,
                    barY + barHeight + 1,
                    Color.MAGENTA.getRGB()
            );
            gui.pose().popPose();
        }

        gui.disableScissor();

        // Same rows and maxScroll formula as in changeCardSize, mouseClicked, mouseScrolled and
        // mouseDragged; all must stay in step.
        int rows = (int) Math.ceil((double) ClientShadowData.getArmySize() / cardPerRow);
        int maxScroll = Math.max(0, rows * heightSize - (endY - startY));

        if (maxScroll > 0) {
            int totalContentHeight = Math.max(trackHeight, rows * heightSize);
            // Thumb length is the visible share of the content, at least 15 px; e.g. a 300 px
            // track over 600 px of content gives a 150 px thumb.
            int thumbHeight = Math.max(15, (int) ((float) trackHeight / totalContentHeight * trackHeight));
            float scrollProgress = tOffset / maxScroll;
            // Maps tOffset to the thumb's top between the top of the track and trackHeight -
            // thumbHeight below it.
            int thumbY = scrollbarYStart + (int) (scrollProgress * (trackHeight - thumbHeight));

            gui.blitNineSlicedSized(ShadowLord.guiLoc("scrollbar_bg"), scrollbarX, scrollbarYStart, 8, trackHeight, 8, 24, 24, 0, 0, 24, 24);
            gui.blitNineSlicedSized(getButtonTexture(() -> isDraggingScrollbar), scrollbarX, thumbY, 8, thumbHeight, 8, 24, 24, 0, 0, 24, 24);
        }

        // Widgets are drawn last, so the three bottom buttons sit above the cards.
        super.render(gui, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Widgets get the click first.
        if(super.mouseClicked(mouseX, mouseY, button)) return true;

        int rows = (int) Math.ceil((double) ClientShadowData.getArmySize() / cardPerRow);
        int maxScroll = Math.max(0, rows * heightSize - (endY - startY));

        if (button == 0 && maxScroll > 0) {
            int totalContentHeight = Math.max(trackHeight, rows * heightSize);
            int thumbHeight = Math.max(15, (int) ((float) trackHeight / totalContentHeight * trackHeight));
            float scrollProgress = tOffset / maxScroll;
            int thumbY = scrollbarYStart + (int) (scrollProgress * (trackHeight - thumbHeight));

            // Grabbing the thumb starts a drag without moving the scroll.
            if (mouseX >= scrollbarX && mouseX <= scrollbarX + 8 && mouseY >= thumbY && mouseY <= thumbY + thumbHeight) {
                isDraggingScrollbar = true;
                return true;
            }

            if (mouseX >= scrollbarX && mouseX <= scrollbarX + 8 && mouseY >= scrollbarYStart && mouseY <= scrollbarYStart + trackHeight) {
                // Clicking the track centres the thumb on the cursor, jumps there without easing,
                // and starts a drag.
                float newProgress = (float) (mouseY - scrollbarYStart - thumbHeight / 2f) / (trackHeight - thumbHeight);
                newProgress = Mth.clamp(newProgress, 0f, 1f);
                tOffset = newProgress * maxScroll;
                offset = tOffset;
                isDraggingScrollbar = true;
                return true;
            }
        }

        // Cards scrolled out of the list are hidden, so clicks outside it reach none of them
        if (mouseY < startY || mouseY >= endY) return false;

        for (int i = 0; i < ClientShadowData.getArmySize(); i++) {
            int x = i % cardPerRow;
            int y = i / cardPerRow;

            int renderX = startX + x * widthSize;
            // Uses the drawn offset so hit boxes line up with what is on screen.
            int renderY = startY + y * heightSize - (int) offset;

            var summonArea = ScreenArea.box(renderX, renderY + heightSize - 20, widthSize / 2f, 20);
            var deleteArea = ScreenArea.box(renderX + widthSize / 2f, renderY + heightSize - 20, widthSize / 2f, 20);
            // Only left clicks count, and only on cards overlapping the panel; the slot index i is
            // sent whether or not a preview entity exists.
            if (renderY + heightSize >= startY && renderY <= endY && summonArea.inside(mouseX, mouseY) && button == 0) {
                SLPacketHandler.sendToServer(new SummonShadowPacket(i));
                onClose();
                return true;
            }
            if (renderY + heightSize >= startY && renderY <= endY && deleteArea.inside(mouseX, mouseY) && button == 0) {
                SLPacketHandler.sendToServer(new DeleteShadowPacket(i));
                onClose();
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean mouseScrolled(double pMouseX, double pMouseY, double pDelta) {
        int rows = (int) Math.ceil((double) ClientShadowData.getArmySize() / cardPerRow);
        int maxScroll = Math.max(0, rows * heightSize - (endY - startY));

        // Each wheel step moves the target 5 px, positive delta scrolling up; render eases the
        // drawn offset after it.
        this.tOffset = (float) Mth.clamp(this.tOffset - pDelta * 5, 0, maxScroll);
        return true;
    }

    @Override
    public boolean mouseDragged(double pMouseX, double pMouseY, int pButton, double pDragX, double pDragY) {
        // While dragging, every drag event is consumed, even with the cursor outside the track;
        // progress is clamped to [0, 1].
        if (isDraggingScrollbar) {
            int rows = (int) Math.ceil((double) ClientShadowData.getArmySize() / cardPerRow);
            int maxScroll = Math.max(0, rows * heightSize - (endY - startY));

            if (maxScroll > 0) {
                int totalContentHeight = Math.max(trackHeight, rows * heightSize);
                int thumbHeight = Math.max(15, (int) ((float) trackHeight / totalContentHeight * trackHeight));
                // Same cursor-to-progress mapping as a track click, keeping the thumb centred
                // under the cursor.
                float currentProgress = (float) (pMouseY - scrollbarYStart - thumbHeight / 2f) / (trackHeight - thumbHeight);
                currentProgress = Mth.clamp(currentProgress, 0f, 1f);
                tOffset = currentProgress * maxScroll;
                offset = tOffset;
            }
            return true;
        }
        return super.mouseDragged(pMouseX, pMouseY, pButton, pDragX, pDragY);
    }

    @Override
    public boolean mouseReleased(double pMouseX, double pMouseY, int pButton) {
        if (pButton == 0 && isDraggingScrollbar) {
            isDraggingScrollbar = false;
            return true;
        }
        return super.mouseReleased(pMouseX, pMouseY, pButton);
    }

    @Override
    public boolean isPauseScreen() {
        // Pauses a singleplayer game while open.
        return true;
    }

    /**
     * Draws the entity at (x, y) with its head and pitch following the cursor; atan(d / 40) * 20
     * limits turning to about ±31°, e.g. a cursor 40 px left of x gives atan(1) * 20 ≈ 15.7.
     */
    static void renderEntity(GuiGraphics gui, float x, float y, float mx, float my, float scale, Entity entity) {
        if(entity == null) return;

        float mouseX = x - mx;
        float mouseY = y - my;
        float lookX = (float) Math.atan(mouseX / 40f);
        float lookY = (float) Math.atan(mouseY / 40f);

        EntityRenderDispatcher dispatcher = Minecraft.getInstance().getEntityRenderDispatcher();
        // Saved before the override so finally can restore it for later world rendering.
        Quaternionf savedOrientation = dispatcher.cameraOrientation();
        PoseStack pose = gui.pose();

        try {
            pose.pushPose();

            Quaternionf cameraRotation = Axis.XP.rotationDegrees(lookY * 20f); // pitch

            float baseYaw = 0f;
            float headYawOffset = lookX * 20f;
            float pitch = -lookY * 20f;

            if (entity instanceof LivingEntity living) {
                // Current and previous rotations are set alike so partial-tick blending adds no
                // movement; the body always faces 0 and only the head turns sideways.
                living.yBodyRot = baseYaw;
                living.yBodyRotO = baseYaw;
            }

            entity.setYRot(baseYaw);
            entity.yRotO = baseYaw;
            entity.setXRot(pitch);
            entity.xRotO = pitch;
            if (entity instanceof LivingEntity living) {
                living.yHeadRot = baseYaw + headYawOffset;
                living.yHeadRotO = baseYaw + headYawOffset;
            }

            pose.translate(x, y, 50.0F);
            // Negative z scale plus the two 180° turns stand the model upright and facing the
            // screen.
            pose.mulPoseMatrix(new Matrix4f().scaling(scale, scale, -scale));

            pose.mulPose(Axis.ZP.rotationDegrees(180f));
            pose.mulPose(Axis.YP.rotationDegrees(180f));

            Lighting.setupForEntityInInventory();

            dispatcher.setRenderShadow(false);
            // Camera orientation is replaced by the inverse of the pitch tilt for this draw only.
            dispatcher.overrideCameraOrientation(new Quaternionf(cameraRotation).conjugate());

            // 0xF000F0 is full block and sky light, so the preview is lit evenly whatever the
            // world light.
            dispatcher.render(entity, 0.0, 0.0, 0.0, 0.0f, Minecraft.getInstance().getFrameTime(),
                    pose, new ShadowBufferSource(gui.bufferSource()), 0xF000F0);

            // Flushes now so this entity is drawn under the current pose and lighting before they
            // are reset.
            gui.flush();

        } finally {
            // Restores shadows, camera, pose and item lighting even if the entity render throws.
            dispatcher.setRenderShadow(true);
            dispatcher.overrideCameraOrientation(savedOrientation);
            pose.popPose();
            Lighting.setupFor3DItems();
        }
    }

    protected ResourceLocation getButtonTexture(Supplier<Boolean> booleanSupplier){
        // The supplier is read once per call to choose between the two button textures.
        return ShadowLord.guiLoc(booleanSupplier.get() ? "button_active" : "button");
    }
}

// Stand-in for the game.
// Nothing is drawn here, so it holds no transform.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}

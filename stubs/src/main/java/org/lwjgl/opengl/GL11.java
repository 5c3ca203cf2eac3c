// Stand-in of the host game (stubs/), not its real code.
package org.lwjgl.opengl;

/**
 * Records the colour; the host's drawing copies textures as they are.
 */
public class GL11 {
    public static float[] color = {1f, 1f, 1f, 1f};

    public static void glColor4f(float red, float green, float blue, float alpha) {
        color = new float[] {red, green, blue, alpha};
    }
}

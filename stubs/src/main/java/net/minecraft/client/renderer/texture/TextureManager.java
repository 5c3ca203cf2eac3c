// Stand-in of the host game (stubs/), not its real code.
package net.minecraft.client.renderer.texture;

import host.Loader;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public BufferedImage bound;

    /**
     * Loads assets/<domain>/<path> from the classpath; a missing texture is an error.
     */
    public void func_110577_a(ResourceLocation location) {
        try {
            bound = ImageIO.read(Loader.resource(location.func_110624_b(), location.func_110623_a()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

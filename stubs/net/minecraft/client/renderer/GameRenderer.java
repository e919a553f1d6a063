// Minecraft stand-in.
package net.minecraft.client.renderer;

public class GameRenderer {
  /**
   * A blank shader; real ones load from resources.
   */
  private static final ShaderInstance POSITION_TEX_SHADER = new ShaderInstance();

  public static ShaderInstance getPositionTexShader() { return POSITION_TEX_SHADER; }
}

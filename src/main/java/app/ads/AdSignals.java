/*
 * Declares one named ad signal and exposes it through a single-element array.
 */
package app.ads;

public abstract class AdSignals {
  public static final AdSignal additionalVideoCsiSignal = new AdSignal(
      "additional_video_csi",
      1L);

  public static final AdSignal[] signals = new AdSignal[] {AdSignals.additionalVideoCsiSignal};
}

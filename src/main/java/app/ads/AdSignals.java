package app.ads;

import u3.d_2;

public abstract class AdSignals {
  public static final d_2 additionalVideoCsiSignal = new d_2(
      "additional_video_csi",
      1L);

  /**
   * Any new signal must also be added to this array.
   */
  public static final d_2[] signals = new d_2[] {AdSignals.additionalVideoCsiSignal};
}

package victoralbertos.io.rx_fcm;

public final class R {
  public static final class attr {
    public static final int circleCrop = 2130903136;
    public static final int imageAspectRatio = 2130903291;
    public static final int imageAspectRatioAdjust = 2130903292;
  }
  public static final class id {
    public static final int adjust_height = 2131230750;
    public static final int adjust_width = 2131230751;
    public static final int none = 2131230930;
  }
  public static final class integer {
    public static final int google_play_services_version = 2131296263;
  }
  public static final class string {
    public static final int app_name = 2131558429;
    public static final int common_google_play_services_unknown_issue = 2131558442;
    public static final int gcm_defaultSenderId = 2131558548;
  }
  public static final class styleable {
    public static final int LoadingImageView_circleCrop = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 2;
    public static final int[] LoadingImageView = {
      0x7f030060, 0x7f0300fb, 0x7f0300fc
    };
  }
}

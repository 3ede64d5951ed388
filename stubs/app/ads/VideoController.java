// Stand-in for the Google Mobile Ads SDK's VideoController: empty, there is no video here.
package app.ads;

public class VideoController {
}

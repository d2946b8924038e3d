// minimal here; part 08-web-media owns this class
package cn.zhui.client2973380;

/**
 * The pictures of a commodity ("piclist"), opened from its main image.
 */
public class AlbumActivity extends BaseActivity {
}

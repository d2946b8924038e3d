// minimal here; part 08-web-media owns this class
package cn.zhui.client2973380;

/**
 * The album of a product's pictures (extra "piclist", String[]).
 */
public class AlbumActivity extends BaseActivity {
}

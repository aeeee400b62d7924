/*
 * Carries one received order's line through its evaluations. receivedOrder builds the order in the
 * server's Store up to delivery taken. The test then evaluates it from the order detail, appends a
 * second evaluation from the evaluation centre's first row, and opens and likes that row's detail.
 * firstRow starts a fresh list each time, so each check sees what the last commit stored. open
 * starts whichever screen a row's view launched, and commit submits text and waits for the form to
 * finish.
 */
package net.selrozo.b2b2c.android.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.selrozo.b2b2c.android.common.MyShopApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

/** Evaluations of a received order's line: written from the order detail, appended, listed by stage, shown in detail and liked. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateJobsTest {
    private final AppTestSupport app = AppTestSupport.INSTANCE;
    private Store store;
    private int uid;

    @Before
    public void setUp() {
        app.prepare(true);
        net.selrozo.b2b2c.android.common.ShopHelper.application = MyShopApplication.getInstance();
        store = app.getServer().store();
        uid = net.selrozo.b2b2c.android.JavaTestMember.signIn("13700000091");
    }

    @After
    public void tearDown() {
        app.closeActivities();
    }

    /** A paid, shipped and received order of the member. */
    private JsonObject receivedOrder() {
        JsonObject line = new JsonObject();
        line.addProperty("productId", 101);
        line.addProperty("attrValueId", 1011);
        line.addProperty("productNum", 1);
        JsonArray details = new JsonArray();
        details.add(line);
        JsonObject pre = new JsonObject();
        pre.add("orderDetails", details);
        JsonObject create = new JsonObject();
        create.addProperty("preOrderNo", store.preOrder(uid, pre).get("orderNo").getAsString());
        String no = store.createOrder(uid, create).get("orderNo").getAsString();
        store.markPaid(no, "yue");
        store.ship(no, "SF", "SF100200301");
        store.takeDelivery(uid, no);
        return store.order(no);
    }

    /** The evaluation centre's first row once loaded. */
    private View firstRow() {
        EvaluateListActivity list = app.start(EvaluateListActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.rv_one);
        app.idleUntil(10_000, () -> rv.getAdapter().getItemCount() > 0);
        // The list must be measured and laid out before the first row's view holder exists.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the row's view, starts the screen it opened and waits for its page. */
    private <T extends Activity> T open(View row, int id, Class<T> cls) {
        row.findViewById(id).performClick();
        Intent next = shadowOf((Activity) row.getContext()).getNextStartedActivity();
        T screen = app.start(cls, next);
        // Form screens are waited on until the goods name shows; the evaluation detail is waited
        // on by the test itself.
        if (cls != EvaluateDetailsActivity.class) app.idleUntil(10_000, () -> text(screen.getWindow().getDecorView(), R.id.evaluate_goods_name).length() > 0);
        return screen;
    }

    private void commit(Activity form, String content) {
        ((EditText) form.findViewById(R.id.evaluate_content)).setText(content);
        form.findViewById(R.id.evaluate_commit).performClick();
        // The form finishes once the submission succeeds, so returning here means the evaluation
        // is stored.
        app.idleUntil(10_000, form::isFinishing);
    }

    @Test
    public void evaluationIsWrittenAppendedListedShownAndLiked() {
        JsonObject order = receivedOrder();
        OrderDetailsActivity orderPage = app.start(OrderDetailsActivity.class, new Intent().putExtra(OrderDetailsActivity.ORDERSID, order.get("id").getAsInt()));
        LinearLayout lines = orderPage.findViewById(R.id.llSku);
        app.idleUntil(10_000, () -> lines.getChildCount() == 1);
        // The evaluate button sits in the parent of the line container, so the search starts there
        // and the row's context is the order detail.
        OrderEvaluateActivity form = open((View) lines.getParent(), R.id.btnOrderEva, OrderEvaluateActivity.class);
        form.findViewById(R.id.evaluate_commit).performClick();
        // A rating is required; content alone is not enough.
        app.idleUntil(10_000, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) form.findViewById(R.id.evaluate_score)).setRating(5);
        commit(form, "很好用");
        // After the first evaluation the order status reads 6.
        assertEquals(6, order.get("status").getAsInt());

        View row = firstRow();
        // The same row button now reads "追评", so the append form opens from it.
        assertEquals("追评", text(row, R.id.btnOrderEva));
        assertEquals("很好用", text(row, R.id.tv_evaluate));
        OrderEvaluateAppendActivity append = open(row, R.id.btnOrderEva, OrderEvaluateAppendActivity.class);
        assertEquals("很好用", text(append.getWindow().getDecorView(), R.id.evaluate_first));
        commit(append, "用了一周依然好");

        // A new list shows the appended text as the row's evaluation.
        row = firstRow();
        assertEquals("用了一周依然好", text(row, R.id.tv_evaluate));
        EvaluateDetailsActivity detail = open(row, R.id.ll_evaluate_all, EvaluateDetailsActivity.class);
        View page = detail.getWindow().getDecorView();
        app.idleUntil(10_000, () -> text(page, R.id.tv_content_two).length() > 0);
        assertEquals("很好用", text(page, R.id.tv_first_content));
        assertEquals("用了一周依然好", text(page, R.id.tv_content_two));
        // The like count changes on screen right after the click, while the server's record is
        // polled below.
        page.findViewById(R.id.tv_zan).performClick();
        assertEquals("1", text(page, R.id.tv_zan));
        JsonArray replies = store.product(101).getAsJsonArray("replies");
        // The last reply of goods 101 is this evaluation; its zanUids must hold the one member who
        // liked it.
        JsonObject reply = replies.get(replies.size() - 1).getAsJsonObject();
        app.idleUntil(10_000, () -> reply.has("zanUids") && reply.getAsJsonArray("zanUids").size() == 1);
    }
}

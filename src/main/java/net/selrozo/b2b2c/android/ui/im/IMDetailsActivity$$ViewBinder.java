/*
 * Connects an IMDetailsActivity to the views of its inflated layout. bind looks up each required
 * view by resource id, casts it to the field's widget type, stores it on the target and attaches
 * click handlers, while unbind clears those same fields. The parent binder runs first in both
 * directions, so inherited fields are handled before this class's own fields. ivSmile and ivSend
 * route to onClick, while tvPic, tvCamera and tvFav route to onLLMoreClick, each through a
 * debouncing listener.
 */
package net.selrozo.b2b2c.android.ui.im;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

/**
 * The type bound T lets one binder serve IMDetailsActivity and its subclasses, because every field
 * is reached through target.
 */
public class IMDetailsActivity$$ViewBinder<T extends IMDetailsActivity> extends BaseActivity$$ViewBinder<T> {
   @Override
   public void bind(ButterKnife.Finder finder, final T target, Object source) {
      // The base binder runs first. A view missing from the layout makes findRequiredView fail
      // with an error naming the field, so binding stops partway.
      super.bind(finder, target, source);
      target.xrvIMDetails = (XRecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.xrvIMDetails, "field 'xrvIMDetails'"), R.id.xrvIMDetails, "field 'xrvIMDetails'");
      target.rvSmiles = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rvSmiles, "field 'rvSmiles'"), R.id.rvSmiles, "field 'rvSmiles'");
      // The raw View is kept so one lookup serves both the field cast and the listener. The
      // description names both uses for error messages.
      View view = (View)finder.findRequiredView(source, R.id.ivSmile, "field 'ivSmile' and method 'onClick'");
      target.ivSmile = (ImageView)finder.castView(view, R.id.ivSmile, "field 'ivSmile'");
      // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
      // it, so a fast double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      target.etInput = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.etInput, "field 'etInput'"), R.id.etInput, "field 'etInput'");
      // The send button gets its own variable, while the shared view variable is reassigned for
      // each later clickable view.
      View sendView = (View)finder.findRequiredView(source, R.id.ivSend, "field 'ivSend' and method 'onClick'");
      target.ivSend = (ImageView)finder.castView(sendView, R.id.ivSend, "field 'ivSend'");
      sendView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      target.llBottom = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'"), R.id.llBottom, "field 'llBottom'");
      // All three options call onLLMoreClick, and the clicked View passed in is the only thing
      // that tells them apart.
      view = (View)finder.findRequiredView(source, R.id.tvPic, "field 'tvPic' and method 'onLLMoreClick'");
      target.tvPic = (TextView)finder.castView(view, R.id.tvPic, "field 'tvPic'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onLLMoreClick(clicked);
         }
      });
      view = (View)finder.findRequiredView(source, R.id.tvCamera, "field 'tvCamera' and method 'onLLMoreClick'");
      target.tvCamera = (TextView)finder.castView(view, R.id.tvCamera, "field 'tvCamera'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onLLMoreClick(clicked);
         }
      });
      view = (View)finder.findRequiredView(source, R.id.tvFav, "field 'tvFav' and method 'onLLMoreClick'");
      target.tvFav = (TextView)finder.castView(view, R.id.tvFav, "field 'tvFav'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onLLMoreClick(clicked);
         }
      });
      target.llMore = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.llMore, "field 'llMore'"), R.id.llMore, "field 'llMore'");
   }

   @Override
   public void unbind(T target) {
      // Parent fields are released first. Then each field set in bind is nulled, so the activity
      // keeps no view references after unbinding.
      super.unbind(target);
      target.xrvIMDetails = null;
      target.rvSmiles = null;
      target.ivSmile = null;
      target.etInput = null;
      target.ivSend = null;
      target.llBottom = null;
      target.tvPic = null;
      target.tvCamera = null;
      target.tvFav = null;
      target.llMore = null;
   }
}

// Stand-in for App Inventor's component runtime (Form), written from this project's calls.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.google.youngandroid.runtime;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * A screen of the app: an activity that shows its components one below the other, over its
 * background image. A screen subclass builds itself in $define, which onCreate runs once this
 * screen is the runtime's current form.
 */
public class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
  private static Form activeForm;

  private FrameLayout frame;
  private LinearLayout layout;
  private String appName;
  private String backgroundImage = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    frame = new FrameLayout(this);
    frame.addView(layout);
    setContentView(frame);
    setTitle(getClass().getSimpleName());
    activeForm = this;
    runtime.$Stthis$Mnform$St = this;
    $define();
  }

  @Override
  protected void onResume() {
    super.onResume();
    activeForm = this;
  }

  /**
   * The screen in front.
   */
  public static Form getActiveForm() {
    return activeForm;
  }

  /**
   * A screen with components overrides this to make them.
   */
  public void $define() {
  }

  /**
   * Runs a component's Initialize event; Button, Image and TableArrangement have none, so there is
   * nothing to run.
   */
  public void callInitialize(Object component) {
  }

  /**
   * A screen with event handlers overrides this; here no event is handled.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    return false;
  }

  /**
   * 1 puts the components on the left, 2 on the right, 3 in the centre.
   */
  public void AlignHorizontal(int alignment) {
    layout.setGravity(alignment == 3 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT);
  }

  public void AppName(String appName) {
    this.appName = appName;
  }

  public String BackgroundImage() {
    return backgroundImage;
  }

  public void BackgroundImage(String name) {
    backgroundImage = name;
    frame.setBackground(asset(name));
  }

  /**
   * Whether the components scroll, in a ScrollView, when they are taller than the screen.
   */
  public void Scrollable(boolean scrollable) {
    ((ViewGroup) layout.getParent()).removeView(layout);
    frame.removeAllViews();
    if (scrollable) {
      ScrollView scroll = new ScrollView(this);
      scroll.addView(layout);
      frame.addView(scroll);
    } else {
      frame.addView(layout);
    }
  }

  public void Title(String title) {
    setTitle(title);
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(AndroidViewComponent component) {
    layout.addView(component.getView());
  }

  /**
   * The picture of that name in the app's assets.
   */
  BitmapDrawable asset(String name) {
    // A missing asset throws UncheckedIOException in this stub. App Inventor's Image and
    // background setters instead log the failure and leave the picture empty.
    try (InputStream in = getAssets().open(name)) {
      return new BitmapDrawable(getResources(), in);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}

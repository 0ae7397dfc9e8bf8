package com.ixnetec.pois;

import butterknife.internal.DebouncingOnClickListener;

public abstract class ButtonClickListener extends DebouncingOnClickListener {
}

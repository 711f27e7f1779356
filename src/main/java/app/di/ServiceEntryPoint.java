package app.di;

public abstract class ServiceEntryPoint implements nb.b_2, dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.b_2.d_2, tb.a_2 {
}

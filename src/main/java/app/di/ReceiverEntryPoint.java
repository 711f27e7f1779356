package app.di;

public abstract class ReceiverEntryPoint implements nb.e_2, rb.c_2.b_2, tb.a_2 {
}

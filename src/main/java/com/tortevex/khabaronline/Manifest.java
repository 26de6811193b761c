package com.tortevex.khabaronline;

public final class Manifest {
}
